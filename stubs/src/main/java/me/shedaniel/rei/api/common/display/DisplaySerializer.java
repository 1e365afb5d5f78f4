// Stand-in for REI's DisplaySerializer: never looked into by monster-core.
package me.shedaniel.rei.api.common.display;

public interface DisplaySerializer<D extends Display> {}
