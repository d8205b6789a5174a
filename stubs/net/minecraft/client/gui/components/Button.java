// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public record Button(int getX, int getY, int getWidth, Component message) {
    /**
     * Only prints the label and position; unlike the game's Button it has no press action.
     */
    public void render(GuiGraphics graphics) {
        System.out.printf("button '%s' at %d,%d%n", message.text(), getX, getY);
    }
}
