// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

public record EntityType(String id) {
    public static final EntityType LIGHTNING_BOLT = new EntityType("lightning_bolt");
}
