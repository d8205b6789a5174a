// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Each call prints a line to System.out instead of drawing; the tests and Main read those lines
 * back.
 */
public record GuiGraphics(int guiWidth, int guiHeight, PoseStack pose) {
    public GuiGraphics(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new PoseStack());
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        System.out.printf("text '%s' centred at %d,%d scale %s color %06X%n", text.text(), x, y, pose.scale(), color);
    }

    public void renderComponentHoverEffect(Font font, Style style, int x, int y) {
        if (style != null) System.out.printf("tooltip '%s' at %d,%d%n", style.hoverText(), x, y);
    }

    public void blitSprite(Function<ResourceLocation, RenderType> renderType, ResourceLocation sprite, int x, int y, int width, int height) {
        System.out.printf("%s sprite %s at %d,%d size %dx%d%n", renderType.apply(sprite).name(), sprite, x, y, width, height);
    }

    public void blit(Function<ResourceLocation, RenderType> renderType, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
        System.out.printf("%s %s (%s) at %d,%d size %dx%d color %08X%n", renderType.apply(texture).name(), texture,
            Minecraft.getInstance().getTextureManager().getTexture(texture), x, y, width, height, color);
    }
}
