// JUnit session hook: boots the stand-in launcher once and runs every test inside its transforming class loader.
package net.quavivel.monstercore;

import net.fabricmc.loader.launch.Launcher;
import org.junit.platform.launcher.LauncherSessionListener;

public class LauncherSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(org.junit.platform.launcher.LauncherSession session) {
        // Set once per session, so every test class is loaded through the class loader the
        // launcher boots.
        Thread.currentThread().setContextClassLoader(Launcher.boot());
    }
}
