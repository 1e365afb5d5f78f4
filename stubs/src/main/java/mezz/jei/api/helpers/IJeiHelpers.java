// Stand-in for JEI's IJeiHelpers: only what monster-core uses.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
