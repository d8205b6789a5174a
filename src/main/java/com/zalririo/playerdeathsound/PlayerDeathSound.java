/*
 * Entry point and event handlers for the mod's client-side death and kill effects. init registers
 * sounds before it loads the config. The handlers read PDSConfig's static fields each time they
 * run, so a changed setting applies on the next event. onDeath and onKill follow one shape: play
 * the configured sound at the victim's block position, add the thunder pair from onDeathAndKill
 * when a local player exists, then optionally spawn a lightning bolt at the victim. getSound turns
 * the configured Sound choice into a registered SoundEvent.
 */
package com.zalririo.playerdeathsound;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlayerDeathSound {

    public static final String MOD_ID = "playerdeathsound";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * ModSounds.init runs before PDSConfig.init; the configured Sound values are resolved to sound
     * events only later, in getSound.
     */
    public static void init() {
        ModSounds.init();
        PDSConfig.init();
        LOGGER.info("Mod playerdeathsound initialized!");
    }

    /**
     * Builds an id in this mod's namespace, e.g. "textures/gui/sprites/custom_image_to_flash.png"
     * becomes playerdeathsound:textures/gui/sprites/custom_image_to_flash.png.
     */
    @NotNull
    public static ResourceLocation identifierOf(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Picks killSound when kill is true and deathSound otherwise, then maps each of the eight
     * Sound constants to its ModSounds entry; the switch lists every constant, so a new
     * PDSConfig.Sound value needs a new case here.
     */
    @NotNull
    public static SoundEvent getSound(boolean kill) {
        return switch (kill ? PDSConfig.killSound : PDSConfig.deathSound) {
            case DARK_VIPER_DEATH_LONG -> ModSounds.DARK_VIPER_DEATH_LONG.get();
            case DARK_VIPER_DEATH_SHORT -> ModSounds.DARK_VIPER_DEATH_SHORT.get();
            case DARK_VIPER_KILL_LONG -> ModSounds.DARK_VIPER_KILL_LONG.get();
            case DARK_VIPER_KILL_SHORT -> ModSounds.DARK_VIPER_KILL_SHORT.get();
            case WASTED -> ModSounds.WASTED.get();
            case FLASHBANG -> ModSounds.FLASHBANG.get();
            case CUSTOM_DEATH -> ModSounds.CUSTOM_DEATH.get();
            case CUSTOM_KILL -> ModSounds.CUSTOM_KILL.get();
        };
    }

    /**
     * Plays lightning-bolt thunder at pitch 1.5 and trident thunder at pitch 1.0, both at full
     * volume in the PLAYERS category at the victim's block position, and only when playExtraSounds
     * is on.
     */
    public static void onDeathAndKill(@NotNull Minecraft client, @NotNull AbstractClientPlayer victim, @NotNull ClientLevel world) {
        if (PDSConfig.playExtraSounds) {
            client.getSoundManager().play(new SimpleSoundInstance(SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 1f, 1.5f, world.random, victim.blockPosition()));
            client.getSoundManager().play(new SimpleSoundInstance(SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 1f, 1f, world.random, victim.blockPosition()));
        }
    }

    /**
     * Uses the death sound choice, getSound(false); DeathScreenMixin calls this when a death
     * screen first initialises.
     */
    public static void onDeath(Minecraft client, AbstractClientPlayer victim, ClientLevel world) {
        if (PDSConfig.playDeathSound)
            client.getSoundManager().play(new SimpleSoundInstance(getSound(false), SoundSource.PLAYERS, 1f, 1f, world.random, victim.blockPosition()));

        // The extra thunder sounds are skipped when there is no local player.
        if (client.player != null) onDeathAndKill(client, victim, world);

        if (PDSConfig.lightningOnDeath) {
            // The bolt is created client-side and added to the level, then moved to the victim's
            // exact coordinates rather than to the block position used for the sounds.
            var lightning = new LightningBolt(EntityType.LIGHTNING_BOLT, world);
            world.addEntity(lightning);
            lightning.absSnapTo(victim.getX(), victim.getY(), victim.getZ());
        }
    }

    /**
     * Mirrors onDeath but uses the kill settings: playKillSound, getSound(true) and
     * lightningOnKill.
     */
    public static void onKill(Minecraft client, AbstractClientPlayer victim, ClientLevel world) {
        if (PDSConfig.playKillSound)
            client.getSoundManager().play(new SimpleSoundInstance(getSound(true), SoundSource.PLAYERS, 1f, 1f, world.random, victim.blockPosition()));

        if (client.player != null) onDeathAndKill(client, victim, world);

        if (PDSConfig.lightningOnKill) {
            var lightning = new LightningBolt(EntityType.LIGHTNING_BOLT, world);
            world.addEntity(lightning);
            lightning.absSnapTo(victim.getX(), victim.getY(), victim.getZ());
        }
    }
}
