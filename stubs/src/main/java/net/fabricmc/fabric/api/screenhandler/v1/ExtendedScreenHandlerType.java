// Stand-in for Fabric API's ExtendedScreenHandlerType: the client handler is built from the decoded opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.*;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_9129, D> packetCodec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec) {
        super(null);
        this.factory = factory;
        this.packetCodec = packetCodec;
    }

    public class_9139<? super class_9129, D> getPacketCodec() { return packetCodec; }
    public T createClient(int syncId, class_1661 inventory, class_9129 buf) { return factory.create(syncId, inventory, packetCodec.decode(buf)); }

    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
