// Stand-in for Minecraft's RenderPipelines: only the GUI textured pipeline, named.
package net.minecraft;

public class class_10799 {
    /**
     * A plain name here; Minecraft's RenderPipelines holds RenderPipeline objects.
     */
    public static final String field_56883 = "gui_textured";
}
