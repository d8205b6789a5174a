/*
 * Lets outside code call Camera.setRotation, which Screenshake uses to set yaw and pitch directly.
 */
package com.zalririo.playerdeathsound.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Camera.class)
public interface CameraAccessor {

    @Invoker("setRotation")
    void invokeSetRotation(float yaw, float pitch);
}
