// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
    private float yRot;
    private float xRot;

    /**
     * Copies only the entity's rotation; the game's setup also takes the level, view mode and
     * partial tick and sets the position.
     */
    public void setup(Entity entity) {
        setRotation(entity.getYRot(), entity.getXRot());
    }

    protected void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }
}
