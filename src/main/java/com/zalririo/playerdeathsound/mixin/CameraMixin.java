package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.client.Screenshake;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shakes the camera after the game sets its rotation from the entity each frame.
 */
@Mixin(Camera.class)
public class CameraMixin {

    @Inject(method = "setup", at = @At("TAIL"))
    private void setup(CallbackInfo callbackInfo) {
        Screenshake.tick((Camera) (Object) this);
    }
}
