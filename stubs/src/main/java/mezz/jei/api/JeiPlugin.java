// Stand-in for JEI's @JeiPlugin marker.
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JeiPlugin {}
