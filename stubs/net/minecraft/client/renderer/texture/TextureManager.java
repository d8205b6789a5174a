// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
    private final Map<ResourceLocation, NativeImage> textures = new HashMap<>();
    private final ResourceManager resourceManager;

    public TextureManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void registerAndLoad(ResourceLocation id, ReloadableTexture texture) {
        // This stub keeps only the decoded image in a map, while Minecraft uploads it as a GPU
        // texture.
        textures.put(id, texture.loadContents(resourceManager).image());
    }

    public void release(ResourceLocation id) {
        textures.remove(id);
    }

    public NativeImage getTexture(ResourceLocation id) {
        return textures.get(id);
    }
}
