// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.io.*;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.chat.report.ReportingContext;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private final ResourceManager resourceManager = id -> {
        InputStream input = Minecraft.class.getResourceAsStream("/assets/" + id.getNamespace() + "/" + id.getPath());
        if (input == null) throw new FileNotFoundException(id.toString());
        return input;
    };
    private final SoundManager soundManager = new SoundManager(resourceManager);
    private final TextureManager textureManager = new TextureManager(resourceManager);
    private final ReportingContext reportingContext = new ReportingContext();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ReportingContext getReportingContext() {
        return reportingContext;
    }

    public boolean isPaused() {
        return false;
    }

    /**
     * Here null only clears the screen and every screen gets a fixed 427x240; the game first calls
     * removed() on the old screen and uses the window's scaled size.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
