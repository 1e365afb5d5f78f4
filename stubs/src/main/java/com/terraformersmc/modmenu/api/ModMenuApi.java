// Stand-in for Mod Menu's ModMenuApi: only what monster-core uses.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
