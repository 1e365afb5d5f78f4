// Stand-in for REI's me.shedaniel.math.Point: only what monster-core uses.
package me.shedaniel.math;

public class Point {
    public final int x, y;

    public Point(int x, int y) { this.x = x; this.y = y; }
}
