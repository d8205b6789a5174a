// Stand-in for Minecraft's SoundBufferLibrary.
package net.minecraft.client.sounds;

import com.mojang.blaze3d.audio.SoundBuffer;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class SoundBufferLibrary {
    private final Map<ResourceLocation, CompletableFuture<SoundBuffer>> cache = new HashMap<>();
    private final ResourceProvider resourceManager;

    public SoundBufferLibrary(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    public CompletableFuture<SoundBuffer> getCompleteBuffer(ResourceLocation id) {
        return cache.computeIfAbsent(id, key -> CompletableFuture.supplyAsync(() -> {
            try (FiniteAudioStream stream = new JOrbisAudioStream(resourceManager.open(key))) {
                return new SoundBuffer(stream.readAll(), stream.getFormat());
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        }, Util.nonCriticalIoPool()));
    }
}
