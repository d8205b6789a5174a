// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
    public void respawn() {
        System.out.println("respawn " + this);
    }
}
