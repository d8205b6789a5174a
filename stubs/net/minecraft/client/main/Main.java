// Stand-in for the game's start, as the example: one death and two kills through the mod.
package net.minecraft.client.main;

import com.zalririo.playerdeathsound.neoforge.PlayerDeathSoundNeoForge;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.*;

public class Main {
    /**
     * Unlike the game's Main, the arguments are ignored and no window opens: it runs one local
     * death, four printed frames with two other players' death events on the last, then exits
     * after 2.5 s.
     */
    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = new Minecraft();
        new PlayerDeathSoundNeoForge();
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer();
        AbstractClientPlayer near = new AbstractClientPlayer();
        AbstractClientPlayer far = new AbstractClientPlayer();
        minecraft.player.absSnapTo(0, 64, 0, 90f, 10f);
        near.absSnapTo(10, 64, 0);
        far.absSnapTo(30, 64, 0);
        List.of(minecraft.player, near, far).forEach(minecraft.level::addEntity);

        minecraft.player.handleEntityEvent((byte) 3);
        minecraft.setScreen(new DeathScreen(new Component("Player was slain by Zombie", new Style("Zombie")), false));
        Camera camera = new Camera();
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        Frustum frustum = new Frustum();
        for (int frame = 1; frame <= 4; frame++) {
            if (frame == 4) {
                near.handleEntityEvent((byte) 3);
                far.handleEntityEvent((byte) 3);
            }
            camera.setup(minecraft.player);
            System.out.printf("frame %d: camera yaw %s pitch %s%n", frame, camera.getYRot(), camera.getXRot());
            minecraft.level.entitiesForRendering().forEach(entity -> {
                if (dispatcher.shouldRender(entity, frustum, 0, 64, 0)) dispatcher.render(entity);
            });
            minecraft.screen.render(new GuiGraphics(minecraft.screen.width, minecraft.screen.height), minecraft.screen.width / 2, 88, 0f);
        }
        Thread.sleep(2500);
        System.exit(0);
    }
}
