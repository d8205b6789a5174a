/*
 * Runs inside the renderer's per-entity visibility test and can force a no before the renderer's
 * own checks run; every other case falls through to the game unchanged.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.config.PDSConfig;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Leaves dead or dying players undrawn when hidePlayersIfDead is on.
 */
@Mixin(EntityRenderDispatcher.class)
public class EntityRenderDispatcherMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void shouldRender(Entity entity, Frustum frustum, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> callbackInfo) {
        // isDeadOrDying is true once health is at or below zero, and the static setting is read on
        // every call, so toggling it takes effect on the next frame.
        if (PDSConfig.hidePlayersIfDead && entity instanceof Player player && player.isDeadOrDying()) callbackInfo.setReturnValue(false);
    }
}
