// Stand-in for JEI's IFocusGroup: only passed along by monster-core.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
