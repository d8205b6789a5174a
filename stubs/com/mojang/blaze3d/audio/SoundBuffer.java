// Stand-in for Blaze3D's SoundBuffer.
package com.mojang.blaze3d.audio;

import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

public record SoundBuffer(ByteBuffer data, AudioFormat format) {
}
