// Stand-in for Minecraft's JOrbisAudioStream.
package net.minecraft.client.sounds;

import com.jcraft.jogg.*;
import com.jcraft.jorbis.*;

import java.io.*;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

public class JOrbisAudioStream implements FiniteAudioStream {
    private final InputStream input;
    private final AudioFormat format;
    private final ByteBuffer samples;

    /**
     * The whole stream is decoded here in the constructor into 16-bit little-endian PCM, with the
     * low byte written first. Samples are clamped to -1..1 and scaled by 32767, and channels are
     * interleaved. Minecraft's class instead decodes chunk by chunk as it is read.
     */
    public JOrbisAudioStream(InputStream input) throws IOException {
        this.input = input;
        SyncState sync = new SyncState();
        StreamState stream = new StreamState();
        Page page = new Page();
        Packet packet = new Packet();
        Info info = new Info();
        Comment comment = new Comment();
        DspState dsp = new DspState();
        Block block = new Block(dsp);
        info.init();
        comment.init();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        float[][][] pcm = new float[1][][];
        int headers = 0;
        for (int result; (result = sync.pageout(page)) != 0 || readInto(sync); ) {
            if (result <= 0) continue;
            if (headers == 0) stream.init(page.serialno());
            stream.pagein(page);
            while (stream.packetout(packet) == 1) {
                if (headers < 3) {
                    if (info.synthesis_headerin(comment, packet) >= 0 && ++headers == 3) {
                        dsp.synthesis_init(info);
                        block.init(dsp);
                    }
                    continue;
                }
                if (block.synthesis(packet) == 0) dsp.synthesis_blockin(block);
                int[] offsets = new int[info.channels];
                for (int count; (count = dsp.synthesis_pcmout(pcm, offsets)) > 0; dsp.synthesis_read(count)) {
                    for (int i = 0; i < count; i++) {
                        for (int channel = 0; channel < info.channels; channel++) {
                            int sample = (int) (Math.max(-1f, Math.min(1f, pcm[0][channel][offsets[channel] + i])) * 32767);
                            out.write(sample);
                            out.write(sample >> 8);
                        }
                    }
                }
            }
        }
        if (headers < 3) throw new IOException("Not Ogg Vorbis");
        format = new AudioFormat(info.rate, 16, info.channels, true, false);
        samples = ByteBuffer.wrap(out.toByteArray());
    }

    private boolean readInto(SyncState sync) throws IOException {
        int offset = sync.buffer(4096);
        int read = input.read(sync.data, offset, 4096);
        if (read > 0) sync.wrote(read);
        return read > 0;
    }

    public AudioFormat getFormat() {
        return format;
    }

    public ByteBuffer readAll() {
        return samples;
    }

    public void close() throws IOException {
        input.close();
    }
}
