/*
 * Takes over hopper pickup of class core item entities whose count is split between the stack and
 * a stored extra count. It reads the combined total through StackedItemEntityAccess and pushes it
 * into the inventory in chunks no larger than the stack's max size. It then either removes the
 * item entity or writes the unplaced remainder back, and sets true so the original method is
 * skipped.
 */
package net.quavivel.monstercore.mixin;

import net.quavivel.monstercore.item.custom.ClassCoreItem;
import net.quavivel.monstercore.util.StackedItemEntityAccess;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2614.class)
public abstract class HopperBlockEntityMixin {
    /**
     * When the handler returns without setting a value, the original method runs, which is the
     * path for every other item.
     */
    @Inject(method = "method_11247", at = @At("HEAD"), cancellable = true)
    private static void monsterCore$extractStacked(class_1263 inventory, class_1542 itemEntity, CallbackInfoReturnable<Boolean> cir) {
        class_1799 stack = itemEntity.method_6983();
        if (stack.method_7960() || !(stack.method_7909() instanceof ClassCoreItem)) {
            return;
        }

        StackedItemEntityAccess access = (StackedItemEntityAccess) itemEntity;
        int total = access.monsterCore$getTotalCount(stack);
        if (total <= 0) {
            return;
        }

        int movedTotal = 0;
        int maxPerStack = stack.method_7914();
        while (total > 0) {
            int move = Math.min(maxPerStack, total);
            class_1799 toMove = stack.method_46651(move);
            class_1799 leftover = class_2614.method_11260(null, inventory, toMove, null);
            int moved = move - leftover.method_7947();
            if (moved <= 0) {
                break;
            }

            movedTotal += moved;
            total -= moved;

            // A chunk that is only partly accepted means the inventory has no more room, so the
            // loop stops; e.g. total 100 with max 64 tries 64, then 36.
            if (!leftover.method_7960()) {
                break;
            }
        }

        if (movedTotal <= 0) {
            return;
        }

        if (total <= 0) {
            itemEntity.method_31472();
        } else {
            access.monsterCore$setTotalCount(stack, total);
            itemEntity.method_6979(stack);
        }

        cir.setReturnValue(true);
    }
}
