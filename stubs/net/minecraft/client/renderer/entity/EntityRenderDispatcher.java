// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public <E extends Entity> boolean shouldRender(E entity, Frustum frustum, double camX, double camY, double camZ) {
        // This stub always returns true, unlike Minecraft, which checks the entity against the
        // frustum.
        return true;
    }

    public void render(Entity entity) {
        System.out.println("draw " + entity);
    }
}
