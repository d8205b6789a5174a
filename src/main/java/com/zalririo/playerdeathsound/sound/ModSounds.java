/*
 * Declares the mod's sound events and queues each under the mod id; calling init hands the queue
 * to the game registry, after which the supplier fields resolve to registered sounds.
 */
package com.zalririo.playerdeathsound.sound;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

// Here are sounds I declare and also a simple way of registering them
public class ModSounds {
    /**
     * Entries added here are only queued; nothing reaches the sound event registry until init
     * runs.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(PlayerDeathSound.MOD_ID, Registries.SOUND_EVENT);

    /**
     * Uses one string for both the registry entry name and the sound's identifier, so "wasted"
     * registers under the mod id as "wasted".
     */
    private static RegistrySupplier<SoundEvent> registerSound(String id) {
        return SOUNDS.register(id, () -> SoundEvent.createVariableRangeEvent(PlayerDeathSound.identifierOf(id)));
    }

    /**
     * Static fields initialize in text order, so SOUNDS must stay declared above these calls or it
     * would still be null here.
     */
    public static final RegistrySupplier<SoundEvent> DARK_VIPER_DEATH_LONG = registerSound("dark_viper_death_long");
    public static final RegistrySupplier<SoundEvent> DARK_VIPER_DEATH_SHORT = registerSound("dark_viper_death_short");
    public static final RegistrySupplier<SoundEvent> DARK_VIPER_KILL_LONG = registerSound("dark_viper_kill_long");
    public static final RegistrySupplier<SoundEvent> DARK_VIPER_KILL_SHORT = registerSound("dark_viper_kill_short");

    public static final RegistrySupplier<SoundEvent> WASTED = registerSound("wasted");
    public static final RegistrySupplier<SoundEvent> FLASHBANG = registerSound("flashbang");
    public static final RegistrySupplier<SoundEvent> CUSTOM_DEATH = registerSound("custom_death");
    public static final RegistrySupplier<SoundEvent> CUSTOM_KILL = registerSound("custom_kill");

    /**
     * Must run once during mod setup, after this class has loaded its fields.
     */
    public static void init() {
        SOUNDS.register();
    }
}
