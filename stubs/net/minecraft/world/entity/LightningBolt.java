// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;

public class LightningBolt extends Entity {
    /**
     * Both arguments are ignored here, whereas Minecraft passes them to Entity.
     */
    public LightningBolt(EntityType type, ClientLevel level) {
    }
}
