// Stand-in for Blaze3D's NativeImage.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

public record NativeImage(int width, int height) {
    /**
     * Keeps only the size; the real NativeImage also holds the pixels in native memory.
     */
    public static NativeImage read(InputStream input) throws IOException {
        BufferedImage image = ImageIO.read(input);
        if (image == null) throw new IOException("Not an image");
        return new NativeImage(image.getWidth(), image.getHeight());
    }
}
