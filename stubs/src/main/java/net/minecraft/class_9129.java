// Stand-in for Minecraft's RegistryByteBuf: a growable byte buffer read from the front.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] data = new byte[32];
    private int size, readPos;

    public void writeLong(long value) { for (int shift = 56; shift >= 0; shift -= 8) put((byte) (value >> shift)); }
    public long readLong() { long value = 0; for (int i = 0; i < 8; i++) value = value << 8 | (next() & 0xFF); return value; }
    private void put(byte b) { if (size == data.length) data = Arrays.copyOf(data, size * 2); data[size++] = b; }
    private byte next() { if (readPos >= size) throw new IndexOutOfBoundsException("Read past the end of the buffer (" + size + " bytes)"); return data[readPos++]; }
}
