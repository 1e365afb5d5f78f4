// Stand-in for Minecraft's EntityRenderer: only the rule for whether an entity's name label is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected boolean method_3921(T entity, double squaredDistanceToCamera) { return entity.method_5807() && entity.method_5797() != null; }
    public boolean hasLabel(T entity, double squaredDistance) { return method_3921(entity, squaredDistance); }
}
