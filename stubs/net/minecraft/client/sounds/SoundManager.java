// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.concurrent.CompletionException;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class SoundManager {
    private final ResourceProvider resources;
    private final SoundBufferLibrary library;

    public SoundManager(ResourceProvider resources) {
        this.resources = resources;
        this.library = new SoundBufferLibrary(resources);
    }

    /**
     * This stub rereads sounds.json on every call, takes the first listed file and only prints the
     * outcome. Minecraft picks a weighted random variant and plays it.
     */
    public void play(SimpleSoundInstance sound) {
        ResourceLocation event = sound.event().location();
        String buffer;
        try (Reader reader = new InputStreamReader(resources.open(ResourceLocation.fromNamespaceAndPath(event.getNamespace(), "sounds.json")))) {
            ResourceLocation file = ResourceLocation.parse(JsonParser.parseReader(reader).getAsJsonObject()
                .getAsJsonObject(event.getPath()).getAsJsonArray("sounds").get(0).getAsString());
            buffer = library.getCompleteBuffer(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), "sounds/" + file.getPath() + ".ogg")).join().toString();
        } catch (IOException | CompletionException e) {
            buffer = "not loaded: " + e.getMessage();
        }
        System.out.printf("play %s %s volume %s pitch %s at %s: %s%n", event, sound.source(), sound.volume(), sound.pitch(), sound.pos(), buffer);
    }
}
