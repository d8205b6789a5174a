// Stand-in for Minecraft's DeathScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

public class DeathScreen extends Screen {
    private static final ResourceLocation DRAFT_REPORT_SPRITE = ResourceLocation.parse("icon/draft_report");
    private final Component causeOfDeath;
    private Component deathScore;
    private Button exitToTitleButton;

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.literal("You Died!"));
        this.causeOfDeath = causeOfDeath;
    }

    protected void init() {
        addRenderableWidget(new Button(width / 2 - 100, height / 4 + 72, 200, Component.literal("Respawn")));
        exitToTitleButton = addRenderableWidget(new Button(width / 2 - 100, height / 4 + 96, 200, Component.literal("Title Screen")));
        deathScore = Component.literal("Score: " + minecraft.player.getScore());
    }

    /**
     * Draws only the title, unscaled at y 60; the game's screen draws it at double scale and adds
     * the cause and score.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title, width / 2, 60, 0xFFFFFF);
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0x60500000);
    }

    protected Style getClickedComponentStyleAt(int x) {
        return causeOfDeath == null ? null : causeOfDeath.style();
    }
}
