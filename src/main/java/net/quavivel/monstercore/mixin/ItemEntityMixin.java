/*
 * Lets a ground item entity carry more class core items than one stack holds by keeping the
 * overflow in monsterCore$extraCount beside the real stack, and sends wallet items into the
 * player's wallet on contact. Changes to the combined total made here go through
 * monsterCore$setTotalCount, which splits it between stack and extra count and refreshes the
 * floating "xN" label. A tick hook pulls matching nearby entities into this one, throttled by the
 * configured interval and radius and by a cooldown. Save and load hooks persist the extra count so
 * the total survives reloads.
 */
package net.quavivel.monstercore.mixin;

import java.util.List;
import java.util.UUID;

import net.quavivel.monstercore.config.ModConfigManager;
import net.quavivel.monstercore.item.custom.ClassCoreItem;
import net.quavivel.monstercore.util.StackedItemEntityAccess;
import net.quavivel.monstercore.wallet.WalletApi;
import net.quavivel.monstercore.wallet.WalletHelper;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin implements StackedItemEntityAccess {
    /**
     * Saved-data key for the extra count; it is written only when positive and read back with a
     * default of 0.
     */
    private static final String EXTRA_COUNT_KEY = "monster_core_extra_count";

    @Shadow
    public abstract class_1799 method_6983();

    @Shadow
    public abstract void method_6979(class_1799 stack);

    @Shadow
    public abstract int method_6985();

    @Shadow
    private int field_7202;

    @Shadow
    private UUID field_41893;

    /**
     * Items beyond what the stack itself holds; the real total is the stack's count plus this
     * value, and it stays 0 until a larger total is set.
     */
    @Unique
    private int monsterCore$extraCount = 0;

    /**
     * Tick calls to skip before merging is tried again; set only after a scan that merged nothing.
     */
    @Unique
    private int monsterCore$mergeCooldown = 0;

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void monsterCore$walletPickup(class_1657 player, CallbackInfo ci) {
        // When the world's method_8608 is true, nothing is taken over and the original method
        // runs.
        if (player.method_73183().method_8608()) {
            return;
        }

        class_1799 stack = method_6983();
        if (stack.method_7960()) {
            return;
        }

        if (!WalletHelper.isValidWalletItem(stack)) {
            return;
        }

        // A nonzero field_7202, or a field_41893 UUID other than the player's method_5667, leaves
        // pickup to the original method.
        if (field_7202 != 0) {
            return;
        }

        if (field_41893 != null && !field_41893.equals(player.method_5667())) {
            return;
        }

        class_1792 item = stack.method_7909();
        int total = monsterCore$getTotalCount(stack);
        if (total <= 0) {
            return;
        }

        int remaining = total;
        int pickedUpCount = 0;
        int maxPerStack = stack.method_7914();
        // Each chunk goes into the wallet first, and whatever it rejects goes to method_7394 on
        // the player inventory; what is still in toMove counts as not picked up. A partial chunk
        // does not end the loop; only a chunk that moved nothing does.
        while (remaining > 0) {
            int move = Math.min(maxPerStack, remaining);
            class_1799 toMove = stack.method_46651(move);
            WalletHelper.insertIntoWallet(WalletApi.getWalletInventory(player), toMove);
            if (!toMove.method_7960()) {
                player.method_31548().method_7394(toMove);
            }
            int moved = move - toMove.method_7947();
            if (moved <= 0) {
                break;
            }
            pickedUpCount += moved;
            remaining -= moved;
        }

        if (pickedUpCount <= 0) {
            return;
        }

        // Pickup notice, stat and method_29499 are applied once with the combined count, not per
        // chunk.
        player.method_6103((class_1542) (Object) this, pickedUpCount);
        player.method_7342(class_3468.field_15392.method_14956(item), pickedUpCount);
        player.method_29499((class_1542) (Object) this);

        // The entity is removed only when every item was placed; otherwise the remainder stays on
        // the ground with its split recomputed.
        if (remaining <= 0) {
            ((class_1542) (Object) this).method_31472();
        } else {
            monsterCore$setTotalCount(stack, remaining);
            method_6979(stack);
        }

        ci.cancel();
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void monsterCore$stackClasscores(CallbackInfo ci) {
        class_1799 stack = method_6983();
        if (stack.method_7960() || !(stack.method_7909() instanceof ClassCoreItem)) {
            return;
        }

        class_1937 world = ((class_1542) (Object) this).method_73183();
        if (world.method_8608()) {
            return;
        }

        // While cooling down, the scan and the label refresh are both skipped.
        if (monsterCore$mergeCooldown > 0) {
            monsterCore$mergeCooldown--;
            return;
        }

        int mergeInterval = monsterCore$getMergeInterval();
        // The scan runs only when method_6985 is a multiple of the interval, e.g. 0, 20, 40 with
        // interval 20.
        if (method_6985() % mergeInterval != 0) {
            return;
        }

        int total = monsterCore$getTotalCount(stack);
        int maxGroundStack = monsterCore$getMaxGroundStack();
        // A full or empty entity only refreshes its label and pulls nothing, though a neighbour
        // with room can still pull from it.
        if (total <= 0 || total >= maxGroundStack) {
            monsterCore$updateDisplay(stack, total);
            return;
        }

        class_1542 self = (class_1542) (Object) this;
        double mergeRadius = monsterCore$getMergeRadius();
        if (mergeRadius <= 0) {
            monsterCore$updateDisplay(stack, total);
            return;
        }

        // The search box is this entity's bounding box grown by the radius on each side;
        // non-class-core entities are filtered in the loop below.
        class_238 box = self.method_5829().method_1014(mergeRadius);
        List<class_1542> items = world.method_8390(class_1542.class, box, entity -> entity != self && entity.method_5805());
        if (items.isEmpty()) {
            // An empty area waits three intervals (60 tick calls at interval 20) before the modulo
            // check is reached again.
            monsterCore$mergeCooldown = mergeInterval * 3;
            monsterCore$updateDisplay(stack, total);
            return;
        }

        int movedTotal = 0;
        for (class_1542 other : items) {
            class_1799 otherStack = other.method_6983();
            if (otherStack.method_7960() || !(otherStack.method_7909() instanceof ClassCoreItem)) {
                continue;
            }
            // Only stacks that method_31577 accepts together are merged, so differing class cores
            // stay apart.
            if (!class_1799.method_31577(stack, otherStack)) {
                continue;
            }

            StackedItemEntityAccess otherAccess = (StackedItemEntityAccess) other;
            int otherTotal = otherAccess.monsterCore$getTotalCount(otherStack);
            if (otherTotal <= 0) {
                continue;
            }

            int space = maxGroundStack - total;
            if (space <= 0) {
                break;
            }

            // Example: maximum 1000, this total 900, neighbour 250: 100 moves over, the neighbour
            // keeps 150 and the loop stops because this entity is full.
            int move = Math.min(space, otherTotal);
            total += move;
            otherTotal -= move;
            movedTotal += move;

            monsterCore$setTotalCount(stack, total);
            method_6979(stack);

            if (otherTotal <= 0) {
                other.method_31472();
            } else {
                otherAccess.monsterCore$setTotalCount(otherStack, otherTotal);
                other.method_6979(otherStack);
            }

            if (total >= maxGroundStack) {
                break;
            }
        }

        if (movedTotal > 0) {
            monsterCore$spawnMergeEffects(world, self);
        } else {
            // Neighbours that matched nothing lead to a two-interval wait.
            monsterCore$mergeCooldown = mergeInterval * 2;
        }

        monsterCore$updateDisplay(stack, total);
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void monsterCore$writeExtraCount(class_11372 view, CallbackInfo ci) {
        if (monsterCore$extraCount > 0) {
            view.method_71465(EXTRA_COUNT_KEY, monsterCore$extraCount);
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void monsterCore$readExtraCount(class_11368 view, CallbackInfo ci) {
        // Negative saved values are raised to 0; the label is rebuilt from the total just loaded.
        monsterCore$extraCount = Math.max(0, view.method_71424(EXTRA_COUNT_KEY, 0));
        class_1799 stack = method_6983();
        if (!stack.method_7960() && stack.method_7909() instanceof ClassCoreItem) {
            monsterCore$updateDisplay(stack, monsterCore$getTotalCount(stack));
        }
    }

    public int monsterCore$getExtraCount() {
        return monsterCore$extraCount;
    }

    /**
     * Combined count used by this class and the hopper handler; the stack count is read live each
     * time.
     */
    public int monsterCore$getTotalCount(class_1799 stack) {
        return stack.method_7947() + monsterCore$extraCount;
    }

    /**
     * Example: maximum ground stack 1000, max stack 64, total 150: the stack keeps 64 and the
     * extra count becomes 86; a total of 1200 is first cut to 1000 and a negative one to 0.
     */
    public void monsterCore$setTotalCount(class_1799 stack, int total) {
        int clamped = Math.max(0, Math.min(total, monsterCore$getMaxGroundStack()));
        int maxStack = stack.method_7914();
        int stackCount = Math.min(clamped, maxStack);
        if (stack.method_7947() != stackCount) {
            stack.method_7939(stackCount);
        }
        monsterCore$extraCount = clamped - stackCount;
        monsterCore$updateDisplay(stack, clamped);
    }

    @Unique
    private int monsterCore$getMaxGroundStack() {
        return ModConfigManager.INSTANCE.getGroundStackMax();
    }

    @Unique
    private int monsterCore$getMergeInterval() {
        return ModConfigManager.INSTANCE.getGroundMergeIntervalTicks();
    }

    @Unique
    private double monsterCore$getMergeRadius() {
        return ModConfigManager.INSTANCE.getGroundMergeRadius();
    }

    @Unique
    private void monsterCore$spawnMergeEffects(class_1937 world, class_1542 self) {
        // The sound depends only on a registered configured id; the effects flag below gates the
        // particles alone.
        class_3414 sound = monsterCore$getMergeSound();
        if (sound != null) {
            world.method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(),
                    sound, class_3419.field_15245, ModConfigManager.INSTANCE.getMergeSoundVolume(), ModConfigManager.INSTANCE.getMergeSoundPitch());
        }

        if (!ModConfigManager.INSTANCE.isMergeEffectsEnabled()) {
            return;
        }

        // Particles are sent only from a class_3218 world, 0.1 above the entity with a 0.08 spread
        // on each axis and speed 0.
        if (world instanceof class_3218 serverWorld) {
            class_2394 particle = monsterCore$getMergeParticle();
            int count = ModConfigManager.INSTANCE.getMergeParticleCount();
            if (particle != null && count > 0) {
                serverWorld.method_65096(particle, self.method_23317(), self.method_23318() + 0.1D, self.method_23321(),
                        count, 0.08D, 0.08D, 0.08D, 0.0D);
            }
        }
    }

    @Unique
    private class_2394 monsterCore$getMergeParticle() {
        String id = ModConfigManager.INSTANCE.getMergeParticleId();
        // A missing, empty, unparsable or unregistered id yields null, which the caller treats as
        // no particle.
        if (id == null || id.isEmpty()) {
            return null;
        }
        class_2960 parsed = class_2960.method_12829(id);
        if (parsed == null || !class_7923.field_41180.method_10250(parsed)) {
            return null;
        }
        Object type = class_7923.field_41180.method_63535(parsed);
        // Only parameterless particle types can be spawned from a bare id
        return type instanceof class_2400 ? (class_2394) type : null;
    }

    @Unique
    private class_3414 monsterCore$getMergeSound() {
        String id = ModConfigManager.INSTANCE.getMergeSoundId();
        // Same lookup rules as the particle: any failing id yields null and no sound plays.
        if (id == null || id.isEmpty()) {
            return null;
        }
        class_2960 parsed = class_2960.method_12829(id);
        if (parsed == null || !class_7923.field_41172.method_10250(parsed)) {
            return null;
        }
        return class_7923.field_41172.method_63535(parsed);
    }

    @Unique
    private void monsterCore$updateDisplay(class_1799 stack, int total) {
        if (!(stack.method_7909() instanceof ClassCoreItem)) {
            return;
        }

        class_1542 self = (class_1542) (Object) this;
        // Totals of 0 or 1 clear and hide the custom name; larger totals show e.g. "x150" with
        // field_1080 formatting.
        if (total <= 1) {
            self.method_5665(null);
            self.method_5880(false);
            return;
        }

        self.method_5665(class_2561.method_43470("x" + total).method_27692(class_124.field_1080));
        self.method_5880(true);
    }
}
