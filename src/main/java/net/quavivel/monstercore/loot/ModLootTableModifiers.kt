/*
 * Adds configured extra drops to entities of one spawn group, either by adding a pool to their
 * loot tables or by rolling when they are killed. register picks one of two modes. With debug
 * logging on, only a kill handler runs, and it logs every roll. Otherwise, ordinary entities get a
 * loot pool and the two special types are rolled on kill with their own multiplier. Both paths ask
 * ModConfigManager for settings by entity id and loot table id.
 */
package net.quavivel.monstercore.loot

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents
import net.fabricmc.fabric.api.loot.v3.LootTableEvents
import net.quavivel.monstercore.MonsterCore
import net.quavivel.monstercore.config.ModConfigManager
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1311
import net.minecraft.class_1621
import net.minecraft.class_1799
import net.minecraft.class_219
import net.minecraft.class_221
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_44
import net.minecraft.class_55
import net.minecraft.class_77
import net.minecraft.class_7923

object ModLootTableModifiers {
    private const val SILVERFISH_CHANCE_MULTIPLIER = 0.25f

    fun register() {
        // Debug mode replaces both normal handlers instead of adding to them, so no loot table is
        // modified while it is on.
        if (ModConfigManager.isDropDebugLogging()) {
            registerDebugDrops()
            return
        }

        // The map is built once here, and the MODIFY handler reads this snapshot to find which
        // entity owns each table.
        val lootTableToEntity = collectMonsterLootTables()

        // Special entities are handled on kill instead of through their loot tables.
        LootTableEvents.MODIFY.register { key, tableBuilder, _, _ ->
            val id = key.method_29177()
            val entityId = lootTableToEntity[id] ?: return@register
            if (isSpecialEntity(entityId)) return@register
            val dropSettings = ModConfigManager.getDropSettings(entityId, id) ?: return@register
            if (dropSettings.chance <= 0f) return@register
            // Builds one roll of the configured item, with two conditions attached; the second
            // condition is built from the configured chance.
            val pool = class_55.method_347()
                .method_352(class_44.method_32448(1f))
                .method_351(class_77.method_411(dropSettings.item))
                .method_356(class_221.method_939())
                .method_356(class_219.method_932(dropSettings.chance))
                .method_355()
            tableBuilder.pool(pool)
        }

        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register { world, entity, killedEntity, _ ->
            if (entity !is class_3222) return@register
            if (!isSpecialEntity(killedEntity.method_5864())) return@register
            // A null multiplier ends the handler. For field_6125 the configured chance is scaled,
            // so 0.4 times 0.25 gives 0.1.
            val chanceMultiplier = getSpecialChanceMultiplier(killedEntity) ?: return@register
            val entityId = class_7923.field_41177.method_10221(killedEntity.method_5864())
            // Entities without a loot table key fall back to their own id for the settings lookup.
            val lootId = killedEntity.method_5864().method_16351().map { it.method_29177() }.orElse(entityId)
            val dropSettings = ModConfigManager.getDropSettings(entityId, lootId) ?: return@register
            val dropChance = dropSettings.chance * chanceMultiplier
            if (dropChance <= 0f) return@register
            val roll = world.field_9229.method_43057()
            // A roll at or above the chance drops nothing. With a chance of 0.1, a roll of 0.05
            // drops the item and a roll of 0.1 does not.
            if (roll >= dropChance) return@register
            killedEntity.method_5775(world, class_1799(dropSettings.item))
        }
    }

    private fun registerDebugDrops() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register { world, entity, killedEntity, _ ->
            if (entity !is class_3222) return@register
            // Unlike the normal mode, this covers every entity in the group, special or not, and
            // logs rolls even when the chance is zero or less.
            if (killedEntity.method_5864().method_5891() != class_1311.field_6302) return@register
            val chanceMultiplier = getSpecialChanceMultiplier(killedEntity) ?: return@register
            val entityId = class_7923.field_41177.method_10221(killedEntity.method_5864())
            val lootId = killedEntity.method_5864().method_16351().map { it.method_29177() }.orElse(entityId)
            val dropSettings = ModConfigManager.getDropSettings(entityId, lootId) ?: return@register
            val dropChance = dropSettings.chance * chanceMultiplier
            val roll = world.field_9229.method_43057()
            val success = roll < dropChance
            MonsterCore.logger.info(
                "Drop roll entity={} chance={} roll={} result={} item={}",
                entityId,
                dropChance,
                roll,
                if (success) "SUCCESS" else "FAIL",
                class_7923.field_41178.method_10221(dropSettings.item)
            )
            if (!success) return@register
            killedEntity.method_5775(world, class_1799(dropSettings.item))
        }
    }

    /**
     * Both overloads must list the same two types, because the loot table path filters by id and
     * the kill path filters by type.
     */
    private fun isSpecialEntity(entityType: class_1299<*>): Boolean {
        return entityType == class_1299.field_6069 || entityType == class_1299.field_6125
    }

    private fun isSpecialEntity(entityId: class_2960): Boolean {
        return entityId == class_7923.field_41177.method_10221(class_1299.field_6069) ||
            entityId == class_7923.field_41177.method_10221(class_1299.field_6125)
    }

    // Returns null when the kill should not drop anything (smallest slimes).
    private fun getSpecialChanceMultiplier(killedEntity: class_1309): Float? {
        // Any other type gets 1. Only the debug handler reaches that case, because the normal kill
        // handler accepts just the two special types.
        return when (killedEntity.method_5864()) {
            class_1299.field_6069 -> {
                val slime = killedEntity as? class_1621 ?: return null
                if (slime.method_7152() <= 1) return null
                1f
            }
            class_1299.field_6125 -> SILVERFISH_CHANCE_MULTIPLIER
            else -> 1f
        }
    }

    /**
     * Maps loot table id to entity id for registry entries in the class_1311.field_6302 group that
     * have a loot table key. If two types share a table, the later one in registry order wins.
     */
    private fun collectMonsterLootTables(): Map<class_2960, class_2960> {
        val ids = mutableMapOf<class_2960, class_2960>()
        for (entityType in class_7923.field_41177) {
            if (entityType.method_5891() != class_1311.field_6302) continue
            val lootTableKey = entityType.method_16351()
            if (!lootTableKey.isPresent) continue
            val lootId = lootTableKey.get().method_29177()
            val entityId = class_7923.field_41177.method_10221(entityType)
            ids[lootId] = entityId
        }
        return ids
    }

}
