// Stand-in for Minecraft's Random: java.util.Random behind the intermediary names.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);
    float method_43057();

    static class_5819 create() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            public int method_43048(int bound) { return random.nextInt(bound); }
            public float method_43057() { return random.nextFloat(); }
        };
    }
}
