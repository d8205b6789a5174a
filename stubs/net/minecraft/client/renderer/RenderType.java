// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name) {
    /**
     * This stub ignores the texture and returns one fixed type; Minecraft's version gives a render
     * type bound to that texture.
     */
    public static RenderType guiTextured(ResourceLocation texture) {
        return new RenderType("gui_textured");
    }

    public static RenderType guiTexturedOverlay(ResourceLocation texture) {
        return new RenderType("gui_textured_overlay");
    }
}
