// Stand-in for Minecraft's SimpleParticleType: a particle type that is its own effect.
package net.minecraft;

public class class_2400 implements class_2394 {}
