/*
 * Jitters the camera after a death by nudging yaw and pitch by a random amount that shrinks on
 * each call, starting from the strength DeathScreenMixin writes into the shared static multiplier.
 */
package com.zalririo.playerdeathsound.client;

import com.zalririo.playerdeathsound.mixin.CameraAccessor;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class Screenshake {

    /**
     * Current shake strength, where zero means no shake; DeathScreenMixin sets it from
     * PDSConfig.screenshakeMultiplier.
     */
    public static float multiplier = 0f;

    public static void tick(Camera camera) {
        Minecraft client = Minecraft.getInstance();
        // While there is no level or the game is paused, the camera does not shake and the
        // strength does not decay.
        if (client.level == null || client.isPaused()) return;

        // Decays by 0.01 per call; from the default 1.7, shaking stops after about 169 calls, once
        // the value is no longer above 0.01.
        if (multiplier > 0f) multiplier -= 0.01f;
        if (multiplier > 0.01f) {
            RandomSource rand = client.level.random;
            // The offset lies in [-multiplier, multiplier] and its sign may be flipped again for
            // each axis, so yaw and pitch move independently.
            float val = Mth.nextFloat(rand, -multiplier, multiplier);
            ((CameraAccessor) camera).invokeSetRotation(
                rand.nextBoolean() ? camera.getYRot() + val : camera.getYRot() - val,
                rand.nextBoolean() ? camera.getXRot() + val : camera.getXRot() - val);
        }
    }
}
