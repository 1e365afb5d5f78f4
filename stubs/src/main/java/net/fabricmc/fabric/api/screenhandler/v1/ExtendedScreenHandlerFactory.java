// Stand-in for Fabric API's ExtendedScreenHandlerFactory: a screen factory that sends opening data to the client.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.*;

public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    D getScreenOpeningData(class_3222 player);
}
