// Stand-in for Minecraft's ARGB.
package net.minecraft.util;

public class ARGB {
    public static int color(int alpha, int rgb) {
        return alpha << 24 | rgb & 0xFFFFFF;
    }
}
