// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static float nextFloat(RandomSource random, float min, float max) {
        return min >= max ? min : random.nextFloat() * (max - min) + min;
    }
}
