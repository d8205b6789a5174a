/*
 * Replaces the sound buffer loader so the mod's custom_death and custom_kill sounds can come from
 * user-chosen .ogg files instead of bundled resources. Each id is loaded once into the shared
 * cache as an asynchronous future on the non-critical IO pool and decoded with JOrbisAudioStream
 * into a SoundBuffer. Whether to read a user file is decided inside that task from the current
 * config.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;
import com.mojang.blaze3d.audio.SoundBuffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.Util;
import net.minecraft.client.sounds.FiniteAudioStream;
import net.minecraft.client.sounds.JOrbisAudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoundBufferLibrary.class)
public class SoundLoaderMixin {

    @Shadow @Final private Map<ResourceLocation, CompletableFuture<SoundBuffer>> cache;
    @Shadow @Final private ResourceProvider resourceManager;

    @Unique
    private static boolean playerdeathsound$shouldReplaceWithCustomSound(@NotNull ResourceLocation id) {
        boolean matchesNamespace = id.getNamespace().equals(PlayerDeathSound.MOD_ID);

        // Any path other than the death one checks the kill setting, but matchesPath rejects those
        // other paths anyway.
        boolean configPathExists = id.getPath().equals("sounds/custom_death.ogg") ?
            !PDSConfig.customDeathSoundPath.isEmpty() : !PDSConfig.customKillSoundPath.isEmpty();
        boolean matchesPath = id.getPath().equals("sounds/custom_death.ogg") || id.getPath().equals("sounds/custom_kill.ogg");
        boolean fileExists = new File(id.getPath().equals("sounds/custom_death.ogg") ?
            PDSConfig.customDeathSoundPath : PDSConfig.customKillSoundPath).exists();

        return matchesNamespace && configPathExists && matchesPath && fileExists;
    }

    @Inject(method = "getCompleteBuffer(Lnet/minecraft/resources/ResourceLocation;)Ljava/util/concurrent/CompletableFuture;", at = @At("HEAD"), cancellable = true)
    private void loadStatic(ResourceLocation id, @NotNull CallbackInfoReturnable<CompletableFuture<SoundBuffer>> callbackInfo) {
        // Because of computeIfAbsent, the first request for an id fixes its buffer, so a changed
        // custom path takes effect only once this cache entry is gone.
        callbackInfo.setReturnValue(cache.computeIfAbsent(id, key ->
            CompletableFuture.supplyAsync(() -> {
                // Reads the user file straight from disk when replacement applies and otherwise
                // opens the resource through the resource provider; both streams close when
                // decoding ends.
                try (InputStream inputStream = playerdeathsound$shouldReplaceWithCustomSound(id) ?
                    new FileInputStream(id.getPath().equals("sounds/custom_death.ogg") ? PDSConfig.customDeathSoundPath : PDSConfig.customKillSoundPath) : resourceManager.open(key);
                     FiniteAudioStream nonRepeatingAudioStream = new JOrbisAudioStream(inputStream)) {
                    return new SoundBuffer(nonRepeatingAudioStream.readAll(), nonRepeatingAudioStream.getFormat());
                } catch (IOException e) {
                    // IO errors complete the future exceptionally, so callers of the future see
                    // the failure.
                    throw new CompletionException(e);
                }
            }, Util.nonCriticalIoPool())
        ));
    }
}
