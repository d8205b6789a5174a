// Stand-in for Minecraft's ReloadableTexture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class ReloadableTexture {
    /**
     * The id is ignored here, whereas Minecraft's class keeps it as the texture's resource id.
     */
    public ReloadableTexture(ResourceLocation id) {
    }

    public abstract TextureContents loadContents(ResourceManager resourceManager);
}
