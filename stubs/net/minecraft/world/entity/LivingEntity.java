// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private float health = 20f;

    public boolean isDeadOrDying() {
        return health <= 0f;
    }

    /**
     * Any id other than 3 is ignored here, whereas Minecraft's handler reacts to many event ids.
     */
    public void handleEntityEvent(byte id) {
        if (id == 3) health = 0f;
    }
}
