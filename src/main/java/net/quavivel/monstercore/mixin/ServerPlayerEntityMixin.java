/*
 * Carries the wallet over when a player object is replaced and makes death cost part of it. When
 * method_14203 copies state from an old player, every wallet slot is overwritten from the old
 * wallet and the new inventory is normalized. On method_6078 about a fifth of the wallet's items,
 * picked one at a time at random weighted by slot counts, are spawned as item entities at the
 * player.
 */
package net.quavivel.monstercore.mixin;

import java.util.ArrayList;

import net.quavivel.monstercore.wallet.WalletHelper;
import net.quavivel.monstercore.wallet.WalletHolder;
import net.quavivel.monstercore.wallet.WalletInventory;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
    /**
     * Runs whatever the alive flag is, so the wallet is carried over in both cases.
     */
    @Inject(method = "method_14203", at = @At("TAIL"))
    private void monsterCore$copyWallet(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        WalletInventory oldWallet = ((WalletHolder) oldPlayer).getWalletInventory();
        WalletInventory newWallet = ((WalletHolder) this).getWalletInventory();
        for (int i = 0; i < oldWallet.method_5439(); i++) {
            class_1799 stack = oldWallet.method_5438(i);
            class_1799 normalized = WalletHelper.normalizeWalletStack(stack);
            // Every slot, empty ones included, receives method_7972 of the normalized old stack,
            // so the new wallet does not hold the old wallet's stack objects.
            newWallet.method_5447(i, normalized.method_7972());
        }
        class_1661 inventory = ((class_3222) (Object) this).method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) {
                continue;
            }
            class_1799 normalized = WalletHelper.normalizeWalletStack(stack);
            if (normalized != stack) {
                inventory.method_5447(slot, normalized);
            }
        }
    }

    @Inject(method = "method_6078", at = @At("TAIL"))
    private void monsterCore$dropWalletOnDeath(class_1282 source, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        WalletInventory wallet = ((WalletHolder) player).getWalletInventory();
        dropWallet(player, wallet);
    }

    private void dropWallet(class_3222 player, WalletInventory wallet) {
        // Nothing drops unless the player's world is a class_3218.
        if (!(player.method_51469() instanceof class_3218 world)) {
            return;
        }

        int size = wallet.method_5439();
        int[] counts = new int[size];
        int total = 0;
        // The first pass normalizes slots in place and records each slot's count; counts is the
        // pool the random picks draw from.
        for (int i = 0; i < size; i++) {
            class_1799 stack = wallet.method_5438(i);
            if (stack.method_7960()) {
                continue;
            }
            stack = WalletHelper.normalizeWalletStack(stack);
            if (stack != wallet.method_5438(i)) {
                wallet.method_5447(i, stack);
            }
            int count = stack.method_7947();
            if (count > 0) {
                counts[i] = count;
                total += count;
            }
        }

        if (total <= 0) {
            return;
        }

        // Drop 20% of the wallet contents, at least one item
        int dropRemaining = class_3532.method_15375(total * 0.2f);
        // Example: total 12 gives floor(2.4) = 2, total 7 gives 1, and total 3 gives 0, which is
        // raised to 1.
        if (dropRemaining <= 0) {
            dropRemaining = 1;
        }
        if (dropRemaining > total) {
            dropRemaining = total;
        }

        // Pick single items at random, weighted by slot count
        int[] drops = new int[size];
        class_5819 random = player.method_59922();
        int currentTotal = total;
        // Each pass draws a number below the items left in the pool and walks the running sum of
        // slot counts; e.g. counts [5, 0, 3] and pick 6: slot 0 covers 0 to 4, slot 1 is skipped,
        // slot 2 covers 5 to 7 and loses one. Each item has the same chance, so fuller slots lose
        // more.
        for (int n = 0; n < dropRemaining && currentTotal > 0; n++) {
            int pick = random.method_43048(currentTotal);
            int running = 0;
            for (int i = 0; i < size; i++) {
                int count = counts[i];
                if (count <= 0) {
                    continue;
                }
                running += count;
                if (pick < running) {
                    drops[i]++;
                    counts[i]--;
                    currentTotal--;
                    break;
                }
            }
        }

        ArrayList<Integer> dropSlots = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (drops[i] > 0) {
                dropSlots.add(i);
            }
        }
        // Fisher–Yates shuffle, so the chosen slots spawn in random order rather than by slot
        // index.
        for (int i = dropSlots.size() - 1; i > 0; i--) {
            int j = random.method_43048(i + 1);
            int tmp = dropSlots.get(i);
            dropSlots.set(i, dropSlots.get(j));
            dropSlots.set(j, tmp);
        }

        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();

        // drops holds per-slot totals, so a slot picked several times spawns one entity carrying
        // all of them.
        for (int slotIndex : dropSlots) {
            int dropCount = drops[slotIndex];
            if (dropCount <= 0) {
                continue;
            }
            class_1799 stack = wallet.method_5438(slotIndex);
            if (stack.method_7960()) {
                continue;
            }
            int actualDrop = Math.min(dropCount, stack.method_7947());
            if (actualDrop <= 0) {
                continue;
            }

            class_1799 dropStack = stack.method_46651(actualDrop);
            // Each entity spawns 0.5 above the player, gets method_6988 and is added to the world
            // before the wallet slot is shrunk and written back.
            class_1542 itemEntity = new class_1542(world, x, y + 0.5, z, dropStack);
            itemEntity.method_6988();
            world.method_8649(itemEntity);

            stack.method_7934(actualDrop);
            wallet.method_5447(slotIndex, stack);
        }

        // method_5431 is called on the wallet once, after all slots have changed.
        wallet.method_5431();
    }
}
