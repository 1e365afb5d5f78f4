// Stand-in for Mod Menu's config button: opens a mod's config screen from its modmenu entrypoint.
package com.terraformersmc.modmenu.standin;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class ModMenuHost {
    // The stand-in loader holds one mod, so its first modmenu entrypoint is modId's.
    public static class_437 openConfigScreen(String modId, class_437 parent) {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        class_437 screen = api.getModConfigScreenFactory().create(parent);
        class_310.method_1551().method_1507(screen);
        System.out.println("Mod Menu: opened the config screen of " + modId);
        return screen;
    }
}
