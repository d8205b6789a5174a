// Stand-in for Minecraft's FiniteAudioStream.
package net.minecraft.client.sounds;

import java.io.*;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

public interface FiniteAudioStream extends Closeable {
    AudioFormat getFormat();

    ByteBuffer readAll() throws IOException;
}
