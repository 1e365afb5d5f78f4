// Stand-in for Minecraft's client Main: the stand-in game run with the integrated server, printing what happened.
package net.minecraft.client.main;

import net.minecraft.*;
import net.minecraft.server.integrated.IntegratedServer;

public class Main {
    // Whether target implements the interface (named, as the stand-ins don't depend on the mod) that a mixin adds.
    private static boolean mixedIn(String name, Object target) throws ClassNotFoundException { return Class.forName(name, false, Main.class.getClassLoader()).isInstance(target); }

    /**
     * Ignores its arguments and runs a scripted session, where Minecraft's client main parses
     * launch options and starts the game.
     */
    public static void main(String[] args) throws ClassNotFoundException {
        IntegratedServer server = IntegratedServer.start();
        class_238 around = new class_238(-16, 0, -16, 16, 16, 16);
        System.out.println("Started: players " + server.method_3760().method_14571().size() + ", loot tables " + server.lootTables.size() + ", advancements "
                + server.method_3851().advancements.keySet() + "; player is a WalletHolder (PlayerEntityMixin): " + mixedIn("net.quavivel.monstercore.wallet.WalletHolder", server.player));
        for (class_1761 group : class_7923.field_44687) System.out.println("Item group " + group.title.getString() + ": " + group.buildEntries().size() + " entries");
        class_1309 zombie = class_1299.field_6051.create(server.world);
        zombie.setPos(2.5, 1, 0.5);
        server.world.method_8649(zombie);
        server.player.kill(zombie);
        System.out.println("Player killed a zombie: " + server.world.method_8390(class_1542.class, around, e -> true).size() + " item entities dropped");
        class_1542 item = new class_1542(server.world, 1.5, 1, 0.5, new class_1799(class_1802.field_8465, 3));
        server.world.method_8649(item);
        System.out.println("Item entity is a StackedItemEntityAccess (ItemEntityMixin): " + mixedIn("net.quavivel.monstercore.util.StackedItemEntityAccess", item));
        System.out.println("Label shown for a lone stack (EntityRendererMixin): " + new class_916().hasLabel(item, item.method_5858(server.clientPlayer)));
        server.runTicks(100);
        System.out.println("Ran " + server.ticks + " ticks: player stats " + server.player.stats + ", item entities left " + server.world.method_8390(class_1542.class, around, e -> true).size());
        server.stop();
    }
}
