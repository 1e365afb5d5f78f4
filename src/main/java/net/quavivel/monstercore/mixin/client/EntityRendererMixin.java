/*
 * Client-only mixin that runs at the start of the injected renderer method. For item entities
 * holding a ClassCoreItem, it forces that method to return false when the local player is beyond
 * the configured ground label distance or cannot see the entity. In every other case the method's
 * own result stands.
 */
package net.quavivel.monstercore.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.quavivel.monstercore.config.ModConfigManager;
import net.quavivel.monstercore.item.custom.ClassCoreItem;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {

    @Inject(method = "method_3921", at = @At("HEAD"), cancellable = true)
    private void monsterCore$hideStackCountThroughWalls(T entity, double squaredDistanceToCamera,
            CallbackInfoReturnable<Boolean> cir) {
        // Returning without setting a value lets the original method run unchanged, as with every
        // early return here.
        if (!(entity instanceof class_1542 itemEntity)) {
            return;
        }

        class_1799 stack = itemEntity.method_6983();
        if (stack.method_7960() || !(stack.method_7909() instanceof ClassCoreItem)) {
            return;
        }

        // With no local player there is nothing to measure distance or sight from.
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }

        // Enforce max distance
        double maxDistance = ModConfigManager.INSTANCE.getGroundLabelDistance();
        // A distance of zero or less turns the limit off. The limit is compared squared, so 16
        // blocks becomes 256 and no square root is needed.
        if (maxDistance > 0.0) {
            double distanceSq = player.method_5858(entity);
            if (distanceSq > maxDistance * maxDistance) {
                cir.setReturnValue(false);
                return;
            }
        }

        // Also hide when behind walls
        if (!player.method_6057(entity)) {
            cir.setReturnValue(false);
        }
    }
}
