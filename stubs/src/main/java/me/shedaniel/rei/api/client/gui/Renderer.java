// Stand-in for REI's Renderer: never looked into by monster-core.
package me.shedaniel.rei.api.client.gui;

public interface Renderer {}
