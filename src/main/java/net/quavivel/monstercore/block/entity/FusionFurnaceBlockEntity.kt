/*
 * A furnace block entity with three working slots (input, fuel, output) and a 54-slot storage that
 * together act as one 57-slot sided inventory. The static tick, run on the server only, burns
 * copper coal, counts progress and, on completion, rolls either raw shards or a class core stack
 * with quality and class data. Results go into storage first and then into the output slot.
 * Mutations set inventoryChanged before marking dirty, so the overridden dirty hook notifies
 * neighbours only for item changes. Storage can also be opened as its own menu or dropped into the
 * world.
 */
package net.quavivel.monstercore.block.entity

import kotlin.random.Random
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory
import net.quavivel.monstercore.block.ModBlockEntities
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.block.custom.FusionFurnaceBlock
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.screen.FusionFurnaceScreenHandler
import net.quavivel.monstercore.util.CoreRngUtils
import net.quavivel.monstercore.util.ImplementedInventory
import net.minecraft.class_11368
import net.minecraft.class_11372
import net.minecraft.class_1262
import net.minecraft.class_1264
import net.minecraft.class_1278
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1707
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2371
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3913
import net.minecraft.class_7225
import net.minecraft.class_747
import net.minecraft.class_9279
import net.minecraft.class_9334

/**
 * Slot numbering seen by hoppers and menus: 0 input, 1 fuel, 2 output, 3 to 56 storage; getItems
 * returns only the first three, so every generic inventory method is overridden to route across
 * both lists.
 */
class FusionFurnaceBlockEntity(pos: class_2338, state: class_2680) :
    class_2586(ModBlockEntities.FUSION_FURNACE_BLOCK_ENTITY, pos, state), ImplementedInventory, ExtendedScreenHandlerFactory<class_2338>, class_1278 {
    companion object {
        private const val SLOT_INPUT = 0
        private const val SLOT_FUEL = 1
        private const val SLOT_OUTPUT = 2
        private const val STORAGE_START = 3
        private const val STORAGE_SIZE = 54
        private const val BREAK_CHANCE = 0.30
        private const val STORAGE_KEY = "fusion_furnace_storage"
        /**
         * One copper coal lasts 200 ticks and covers two full 72-tick crafts; a block lasts 1800,
         * nine times as long.
         */
        private const val FUEL_TIME = 200 // 10 seconds
        private const val FUEL_BLOCK_TIME = 1800 // 90 seconds

        private val TOP_SLOTS = intArrayOf(SLOT_INPUT)
        private val SIDE_SLOTS = intArrayOf(SLOT_FUEL)
        /**
         * Holds slots 3 to 56, so the bottom face exposes only storage; the output slot appears in
         * no face array and cannot be reached by hoppers.
         */
        private val BOTTOM_SLOTS = IntArray(STORAGE_SIZE) { STORAGE_START + it }

        // Storage slots follow directly after the three furnace slots
        private fun isStorageSlot(slot: Int) = slot in STORAGE_START until (STORAGE_START + STORAGE_SIZE)
        private fun storageIndex(slot: Int) = slot - STORAGE_START

        /**
         * canProcess is taken once at the start, so fuel taken this tick and a craft finished this
         * tick both act on the same snapshot.
         */
        fun tick(world: class_1937, pos: class_2338, state: class_2680, blockEntity: FusionFurnaceBlockEntity) {
            if (world.method_8608()) return

            val canProcess = blockEntity.hasValidInput() && blockEntity.canAcceptResult()
            var dirty = false

            // Fuel is taken only when the fire is out and there is both input and room for a
            // result, so a furnace with nothing to do keeps its coal.
            if (blockEntity.burnTime == 0 && canProcess) {
                val before = blockEntity.burnTime
                blockEntity.consumeFuel()
                if (blockEntity.burnTime != before) dirty = true
            }

            // Runs right after refuelling, so new coal at 200 is already 199 when progress is
            // checked.
            if (blockEntity.burnTime > 0) {
                blockEntity.burnTime--
                dirty = true
            }

            if (blockEntity.burnTime > 0 && canProcess) {
                blockEntity.progress++
                dirty = true
                // If the result finds no room, craftItem leaves progress at its maximum and the
                // next burning tick retries at once.
                if (blockEntity.progress >= blockEntity.maxProgress) {
                    blockEntity.craftItem()
                    dirty = true
                }
            } else if (blockEntity.progress != 0) {
                blockEntity.resetProgress()
                dirty = true
            }

            if (dirty) {
                blockEntity.method_5431()
            }

            // Block flag 3 sends the new state to clients and updates neighbours; the state is
            // written only when the lit property differs.
            val shouldBeLit = blockEntity.burnTime > 0
            if (state.method_11654(FusionFurnaceBlock.LIT) != shouldBeLit) {
                world.method_8652(pos, state.method_11657(FusionFurnaceBlock.LIT, shouldBeLit), 3)
            }
        }
    }

    private val inventory: class_2371<class_1799> =
        class_2371.method_10213(3, class_1799.field_8037)
    private val storage: class_2371<class_1799> =
        class_2371.method_10213(STORAGE_SIZE, class_1799.field_8037)
    /**
     * Set just before each marking dirty caused by an item change; the dirty override reads and
     * clears it to decide whether neighbours are told.
     */
    private var inventoryChanged = false

    /**
     * A second view over the storage list alone, used by openStorage and dropStorage; its dirty
     * hook routes through the owner so changes made in that menu also notify neighbours.
     */
    private val storageInventory: ImplementedInventory = object : ImplementedInventory {
        override fun getItems(): class_2371<class_1799> = storage

        override fun method_5431() {
            inventoryChanged = true
            this@FusionFurnaceBlockEntity.method_5431()
        }

        override fun method_5443(player: class_1657): Boolean {
            // Squared distance to the block centre of at most 64 means within 8 blocks; a player 9
            // blocks away gets 81 and is refused.
            return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0
        }
    }

    var progress: Int = 0
    var maxProgress: Int = 72
    var burnTime: Int = 0
    var maxBurnTime: Int = 0

    /**
     * Exposes four ints to the screen handler in the order progress, max progress, burn time, max
     * burn time; unknown indices read 0 and writes to them are ignored.
     */
    val propertyDelegate: class_3913 = object : class_3913 {
        override fun method_17390(index: Int): Int {
            return when (index) {
                0 -> progress
                1 -> maxProgress
                2 -> burnTime
                3 -> maxBurnTime
                else -> 0
            }
        }

        override fun method_17391(index: Int, value: Int) {
            when (index) {
                0 -> progress = value
                1 -> maxProgress = value
                2 -> burnTime = value
                3 -> maxBurnTime = value
            }
        }

        override fun method_17389(): Int = 4
    }

    override fun getItems(): class_2371<class_1799> = inventory

    /**
     * 3 + 54 = 57 slots.
     */
    override fun method_5439(): Int = inventory.size + storage.size
    override fun method_5442(): Boolean {
        for (stack in inventory) {
            if (!stack.method_7960()) return false
        }
        for (stack in storage) {
            if (!stack.method_7960()) return false
        }
        return true
    }
    override fun method_5438(slot: Int): class_1799 {
        return when {
            slot in inventory.indices -> inventory[slot]
            isStorageSlot(slot) -> storage[storageIndex(slot)]
            else -> class_1799.field_8037
        }
    }
    /**
     * Splits off up to amount items; the dirty hook with neighbour update runs only when something
     * was actually taken.
     */
    override fun method_5434(slot: Int, amount: Int): class_1799 {
        val result = when {
            slot in inventory.indices -> class_1262.method_5430(inventory, slot, amount)
            isStorageSlot(slot) -> class_1262.method_5430(storage, storageIndex(slot), amount)
            else -> class_1799.field_8037
        }
        if (!result.method_7960()) {
            inventoryChanged = true
            method_5431()
        }
        return result
    }
    override fun method_5441(slot: Int): class_1799 {
        val result = when {
            slot in inventory.indices -> class_1262.method_5428(inventory, slot)
            isStorageSlot(slot) -> class_1262.method_5428(storage, storageIndex(slot))
            else -> class_1799.field_8037
        }
        if (!result.method_7960()) {
            inventoryChanged = true
            method_5431()
        }
        return result
    }
    /**
     * Indices outside 0 to 56 are ignored without marking dirty; an oversized stack is cut to the
     * per-stack maximum after it is stored, which works because the list holds that same stack
     * object.
     */
    override fun method_5447(slot: Int, stack: class_1799) {
        when {
            slot in inventory.indices -> inventory[slot] = stack
            isStorageSlot(slot) -> storage[storageIndex(slot)] = stack
            else -> return
        }
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444())
        }
        inventoryChanged = true
        method_5431()
    }
    override fun method_5448() {
        inventory.clear()
        storage.clear()
        inventoryChanged = true
        method_5431()
    }
    override fun method_5443(player: class_1657): Boolean {
        return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0
    }
    override fun method_5494(side: class_2350): IntArray {
        return when (side) {
            class_2350.field_11033 -> BOTTOM_SLOTS
            class_2350.field_11036 -> TOP_SLOTS
            else -> SIDE_SLOTS
        }
    }
    /**
     * Only the top accepts input items and only the sides accept fuel; the bottom and a missing
     * direction insert nothing.
     */
    override fun method_5492(slot: Int, stack: class_1799, dir: class_2350?): Boolean {
        if (dir == null) return false
        return when (dir) {
            class_2350.field_11033 -> false
            class_2350.field_11036 -> slot == SLOT_INPUT && stack.method_31574(ModItems.RAW_CLASSCORE)
            else -> slot == SLOT_FUEL && isFuel(stack)
        }
    }
    /**
     * Extraction is allowed only downwards and only from storage, so input, fuel and output stay
     * put for hoppers.
     */
    override fun method_5493(slot: Int, stack: class_1799, dir: class_2350): Boolean {
        return dir == class_2350.field_11033 && isStorageSlot(slot)
    }
    override fun createMenu(syncId: Int, playerInventory: class_1661, player: class_1657): class_1703 {
        return FusionFurnaceScreenHandler(syncId, playerInventory, this)
    }
    override fun method_5476(): class_2561 {
        return class_2561.method_43471("block.monster-core.fusion_furnace")
    }
    /**
     * The block position sent to the client so the screen handler can find this block entity.
     */
    override fun getScreenOpeningData(player: class_3222): class_2338 {
        return field_11867
    }

    /**
     * maxProgress is not saved; it returns to 72 on reload unless something sets it through the
     * property delegate.
     */
    override fun method_11007(view: class_11372) {
        super.method_11007(view)
        view.method_71465("fusion_furnace.progress", progress)
        view.method_71465("fusion_furnace.burn_time", burnTime)
        view.method_71465("fusion_furnace.max_burn_time", maxBurnTime)
        class_1262.method_5426(view, inventory)
        val storageView = view.method_71461(STORAGE_KEY)
        class_1262.method_5426(storageView, storage)
    }

    override fun method_11014(view: class_11368) {
        super.method_11014(view)
        progress = view.method_71424("fusion_furnace.progress", 0)
        burnTime = view.method_71424("fusion_furnace.burn_time", 0)
        maxBurnTime = view.method_71424("fusion_furnace.max_burn_time", 0)
        // Data with burn time but no maximum gets the coal duration as denominator, so the fuel
        // gauge does not divide by zero.
        if (burnTime > 0 && maxBurnTime <= 0) {
            maxBurnTime = FUEL_TIME
        }
        class_1262.method_5429(view, inventory)
        // Without a saved storage child the storage list keeps what it held before loading.
        val storageView = view.method_71420(STORAGE_KEY)
        storageView.ifPresent { class_1262.method_5429(it, storage) }
    }

    /**
     * Sends the full saved data, including both inventories and timers, to clients when the chunk
     * loads.
     */
    override fun method_16887(registryLookup: class_7225.class_7874): class_2487 {
        return method_38244(registryLookup)
    }

    /**
     * The flag is cleared before notifying, so a dirty call made during neighbour updates does not
     * repeat the notification; progress and fuel changes from tick mark dirty without telling
     * neighbours.
     */
    override fun method_5431() {
        super.method_5431()
        if (!inventoryChanged) return
        inventoryChanged = false
        val serverWorld = field_11863
        if (serverWorld != null && !serverWorld.method_8608()) {
            serverWorld.method_8455(field_11867, method_11010().method_26204())
        }
    }

    private fun hasValidInput(): Boolean {
        val input = inventory[SLOT_INPUT]
        return !input.method_7960() && input.method_7909() == ModItems.RAW_CLASSCORE
    }

    private fun hasValidFuel(): Boolean {
        val fuel = inventory[SLOT_FUEL]
        return !fuel.method_7960() && isFuel(fuel)
    }

    private fun canProcess(): Boolean {
        return hasValidInput() && canAcceptResult()
    }

    /**
     * Example: a roll of 0.12 is under 0.30, so the result is 2 or 3 raw shards, the upper bound
     * of nextInt being excluded; 0.55 builds a class core.
     */
    private fun craftItem() {
        if (!canProcess()) return

        val resultStack = if (Random.nextDouble() < BREAK_CHANCE) {
            class_1799(ModItems.RAW_CLASSCORE_SHARD, Random.nextInt(2, 4))
        } else {
            buildClassCoreStack()
        }

        // Storage is tried first and the output slot gets whatever tryStoreResult left; one input
        // is consumed only when one of them took the result.
        if (tryStoreResult(resultStack) || tryOutputResult(resultStack)) {
            method_5434(SLOT_INPUT, 1)
            resetProgress()
        }
    }

    private fun resetProgress() {
        progress = 0
    }

    private fun buildClassCoreStack(): class_1799 {
        val resultItem = CoreRngUtils.rollClassCore()
        val resultStack = class_1799(resultItem, 1)
        val quality = CoreRngUtils.rollQuality()

        // Any rolled item outside the seven class cores is tagged with a question mark instead of
        // a letter.
        val classLetter = when (resultItem) {
            ModItems.F_CLASSCORE -> "F"
            ModItems.E_CLASSCORE -> "E"
            ModItems.D_CLASSCORE -> "D"
            ModItems.C_CLASSCORE -> "C"
            ModItems.B_CLASSCORE -> "B"
            ModItems.A_CLASSCORE -> "A"
            ModItems.S_CLASSCORE -> "S"
            else -> "?"
        }

        // Quality, class letter and a validity flag go into the stack's custom data component.
        class_9279.method_57452(class_9334.field_49628, resultStack) { nbt ->
            nbt.method_10582("mc_quality", quality)
            nbt.method_10582("mc_class", classLetter)
            nbt.method_10556("valid_item", true)
        }
        return resultStack
    }

    private fun hasStorageSpace(): Boolean {
        return storage.any { it.method_7960() }
    }

    /**
     * Room in storage means only an empty slot; a stack that could merge into a partly full slot
     * does not count.
     */
    private fun canAcceptResult(): Boolean {
        return hasStorageSpace() || inventory[SLOT_OUTPUT].method_7960()
    }

    /**
     * Accepts the stack into an empty slot, or merges it only if the whole count fits, otherwise
     * nothing changes.
     */
    private fun tryOutputResult(stack: class_1799): Boolean {
        if (stack.method_7960()) return true
        val output = inventory[SLOT_OUTPUT]
        if (output.method_7960()) {
            inventory[SLOT_OUTPUT] = stack
            inventoryChanged = true
            method_5431()
            return true
        }
        if (class_1799.method_31577(output, stack)) {
            val space = output.method_7914() - output.method_7947()
            if (space >= stack.method_7947()) {
                output.method_7933(stack.method_7947())
                inventoryChanged = true
                method_5431()
                return true
            }
        }
        return false
    }

    private fun tryStoreResult(stack: class_1799): Boolean {
        if (stack.method_7960()) return true
        // Works on the caller's stack, so after a partial merge only the leftover goes on to the
        // output slot if the second pass fails.
        for (i in storage.indices) {
            val stored = storage[i]
            if (stored.method_7960()) continue
            if (!class_1799.method_31577(stored, stack)) continue
            val space = stored.method_7914() - stored.method_7947()
            if (space <= 0) continue
            // Example: 3 shards against a stored stack of 63 with max 64 moves 1 and leaves 2 to
            // go on.
            val move = minOf(space, stack.method_7947())
            stored.method_7933(move)
            stack.method_7934(move)
            if (stack.method_7960()) {
                inventoryChanged = true
                method_5431()
                return true
            }
        }

        for (i in storage.indices) {
            // The first empty slot takes the remaining stack object itself, not a copy.
            if (storage[i].method_7960()) {
                storage[i] = stack
                inventoryChanged = true
                method_5431()
                return true
            }
        }

        return false
    }

    /**
     * Takes one item through the removal method, so a fuel change also notifies neighbours;
     * burnTime and maxBurnTime both start at the full duration for the gauge.
     */
    private fun consumeFuel() {
        val fuel = inventory[SLOT_FUEL]
        if (fuel.method_7960() || !isFuel(fuel)) return
        val burn = getFuelTime(fuel)
        if (burn <= 0) return
        method_5434(SLOT_FUEL, 1)
        burnTime = burn
        maxBurnTime = burn
    }

    private fun isFuel(stack: class_1799): Boolean {
        return stack.method_31574(ModItems.COPPER_COAL) ||
            stack.method_31574(ModBlocks.COPPER_COAL_BLOCK.method_8389())
    }

    private fun getFuelTime(stack: class_1799): Int {
        return when {
            // The block is checked before the loose coal; anything else yields 0, which
            // consumeFuel treats as no fuel.
            stack.method_31574(ModBlocks.COPPER_COAL_BLOCK.method_8389()) -> FUEL_BLOCK_TIME
            stack.method_31574(ModItems.COPPER_COAL) -> FUEL_TIME
            else -> 0
        }
    }

    /**
     * Uses the same 8-block reach as the main menu and opens the generic container menu over the
     * 54 storage slots through storageInventory.
     */
    fun openStorage(player: class_3222) {
        if (player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) > 64.0) return
        val factory = class_747(
            { syncId, inv, _ -> class_1707.method_19247(syncId, inv, storageInventory) },
            class_2561.method_43471("container.monster-core.fusion_storage")
        )
        player.method_17355(factory)
    }

    /**
     * Scatters only the storage slots at the given position; the input, fuel and output slots are
     * not touched here.
     */
    fun dropStorage(world: class_3218, pos: class_2338) {
        class_1264.method_5451(world, pos, storageInventory)
    }
}
