/*
 * NeoForge builds this class when it loads the mod, and the constructor hands off to the shared
 * PlayerDeathSound.init setup.
 */
package com.zalririo.playerdeathsound.neoforge;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import net.neoforged.fml.common.Mod;

@Mod(PlayerDeathSound.MOD_ID)
public final class PlayerDeathSoundNeoForge {

    public PlayerDeathSoundNeoForge() {
        PlayerDeathSound.init();
    }
}
