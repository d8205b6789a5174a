package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays the kill effects when the client handles the death of another player within effectDistance.
 */
@Mixin(LivingEntity.class)
public class LivingEntityMixin {

    @Inject(method = "handleEntityEvent", at = @At("TAIL"))
    private void handleEntityEvent(byte id, CallbackInfo callbackInfo) {
        Minecraft client = Minecraft.getInstance();
        // Event 3 is a death; the local player's own is left to the death screen.
        if (id == 3 && (Object) this instanceof AbstractClientPlayer victim && client.player != null && victim != client.player
            && victim.distanceTo(client.player) <= PDSConfig.effectDistance)
            PlayerDeathSound.onKill(client, victim, client.level);
    }
}
