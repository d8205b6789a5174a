// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public boolean shouldRender(Entity entity) {
        return true;
    }

    public void render(Entity entity) {
        System.out.println("draw " + entity);
    }
}
