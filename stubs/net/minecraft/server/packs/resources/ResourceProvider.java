// Stand-in for Minecraft's ResourceProvider.
package net.minecraft.server.packs.resources;

import java.io.*;

import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    InputStream open(ResourceLocation id) throws IOException;
}
