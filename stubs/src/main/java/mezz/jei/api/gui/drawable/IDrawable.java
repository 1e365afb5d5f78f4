// Stand-in for JEI's IDrawable: never looked into by monster-core.
package mezz.jei.api.gui.drawable;

public interface IDrawable {}
