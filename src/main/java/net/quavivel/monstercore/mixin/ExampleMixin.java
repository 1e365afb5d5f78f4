/*
 * Runs an empty handler at the start of MinecraftServer's method_3735, so the target method then
 * continues unchanged.
 */
package net.quavivel.monstercore.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {
    @Inject(at = @At("HEAD"), method = "method_3735")
    private void init(CallbackInfo info) {
        // Placeholder hook; intentionally does nothing
    }
}
