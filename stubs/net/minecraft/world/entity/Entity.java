// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float distanceTo(Entity entity) {
        return (float) Math.hypot(Math.hypot(x - entity.x, y - entity.y), z - entity.z);
    }

    public void absSnapTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void absSnapTo(double x, double y, double z, float yRot, float xRot) {
        absSnapTo(x, y, z);
        // Angles are stored as given here; Minecraft wraps yRot by 360 and clamps xRot to -90..90,
        // so 120 becomes 90.
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public String toString() {
        return getClass().getSimpleName() + " at " + x + "," + y + "," + z;
    }
}
