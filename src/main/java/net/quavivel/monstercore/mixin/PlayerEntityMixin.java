/*
 * Gives each player a wallet inventory, exposed through WalletHolder and saved under its own key
 * with the player's data. On load the wallet is filled from that key if it exists. Then every
 * wallet slot and every player inventory slot passes through WalletHelper.normalizeWalletStack,
 * and wallet stacks are also capped at WalletConstants.WALLET_MAX_STACK.
 */
package net.quavivel.monstercore.mixin;

import net.quavivel.monstercore.wallet.WalletConstants;
import net.quavivel.monstercore.wallet.WalletHelper;
import net.quavivel.monstercore.wallet.WalletHolder;
import net.quavivel.monstercore.wallet.WalletInventory;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements WalletHolder {
    private static final String WALLET_KEY = "monster_core_wallet";

    /**
     * Built in the field initializer, so the wallet exists before any load hook runs and lives as
     * long as the player object.
     */
    @Unique
    private final WalletInventory monsterCore$wallet = new WalletInventory((class_1657) (Object) this);

    @Override
    public WalletInventory getWalletInventory() {
        return monsterCore$wallet;
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void monsterCore$writeWalletData(class_11372 view, CallbackInfo ci) {
        class_1262.method_5426(view.method_71461(WALLET_KEY), monsterCore$wallet.getItems());
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void monsterCore$readWalletData(class_11368 view, CallbackInfo ci) {
        // With no saved wallet the slots stay as they are, and the normalizing passes below still
        // run.
        view.method_71420(WALLET_KEY).ifPresent(walletView -> class_1262.method_5429(walletView, monsterCore$wallet.getItems()));

        for (int i = 0; i < monsterCore$wallet.method_5439(); i++) {
            class_1799 stack = monsterCore$wallet.method_5438(i);
            if (stack.method_7960()) {
                continue;
            }
            class_1799 normalized = WalletHelper.normalizeWalletStack(stack);
            // A different object from normalizeWalletStack means the stack was replaced; the count
            // check also catches a stack loaded above the wallet limit, which is cut down to that
            // limit.
            if (normalized != stack || normalized.method_7947() > WalletConstants.WALLET_MAX_STACK) {
                if (normalized.method_7947() > WalletConstants.WALLET_MAX_STACK) {
                    normalized.method_7939(WalletConstants.WALLET_MAX_STACK);
                }
                monsterCore$wallet.method_5447(i, normalized);
            }
        }

        class_1657 player = (class_1657) (Object) this;
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_7960()) {
                continue;
            }
            class_1799 normalized = WalletHelper.normalizeWalletStack(stack);
            // Slots are written back only when a different stack object came back, so unchanged
            // stacks stay in place.
            if (normalized != stack) {
                player.method_31548().method_5447(slot, normalized);
            }
        }
    }
}
