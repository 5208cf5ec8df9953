package com.lorbeza.voicechanger;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Random;

/**
 * Sample routines shared by MainActivity's voices. Sound is mono 16-bit PCM WAV at RATE Hz, held
 * as float samples in -1..1 and clipped to full scale on writing.
 */
public class SoundEffects {
    /**
     * Every file written and the recording share this rate. Each milliseconds-to-samples
     * conversion depends on it.
     */
    public static final int RATE = 44100;

    public interface Effect {
        float[] apply(float[] s);
    }

    /**
     * Reads inputPath, applies the effect and writes outputPath. A failure is logged, and leaves
     * no output file.
     */
    public static void convert(String inputPath, String outputPath, Effect effect) {
        try {
            write(outputPath, effect.apply(read(inputPath)));
        } catch (IOException e) {
            Log.e("SoundEffects", "Conversion failed", e);
        }
    }

    /**
     * Reads the samples behind the 44-byte header that writeWav writes.
     */
    public static float[] read(String path) throws IOException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        byte[] bytes = new byte[(int) file.length()];
        file.readFully(bytes);
        file.close();
        // Data must start at byte 44, as writeWav puts it. A file shorter than 44 bytes throws,
        // and an odd trailing byte is dropped.
        ShortBuffer pcm = ByteBuffer.wrap(bytes, 44, bytes.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // Dividing by 32768 maps -32768..32767 to -1 up to just under 1.
        return map(pcm.remaining(), i -> pcm.get(i) / 32768f);
    }

    public static void write(String path, float[] s) throws IOException {
        ByteBuffer pcm = ByteBuffer.allocate(2 * s.length).order(ByteOrder.LITTLE_ENDIAN);
        // Rounded and clamped, so 1.0 gives 32767 rather than 32768, and louder samples clip
        // instead of wrapping.
        for (float x : s) pcm.putShort((short) Math.max(-32768, Math.min(32767, Math.round(x * 32768))));
        writeWav(path, pcm.array());
    }

    public static void writeWav(String path, byte[] pcm) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts what follows its own 8 bytes: 36 header bytes plus the data. The
        // byte rate is 44100 × 2 = 88200 and a block is 2 bytes.
        header.putInt(0x46464952).putInt(36 + pcm.length).putInt(0x45564157) // RIFF, size, WAVE
                .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1) // fmt, PCM, mono
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(pcm.length); // data
        // Makes the temp folder and the voices folder above it.
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        out.write(header.array());
        out.write(pcm);
        out.close();
    }

    private interface Sample {
        double at(int i);
    }

    private static float[] map(int length, Sample sample) {
        float[] out = new float[length];
        for (int i = 0; i < length; i++) out[i] = (float) sample.at(i);
        return out;
    }

    private static int samples(float ms) {
        // For example, 500 ms gives 22050 samples and 20 ms gives 882.
        return Math.round(ms * RATE / 1000);
    }

    /**
     * count echoes, delayMs apart, each decay times the one before; the output is longer by all
     * of them.
     */
    public static float[] echo(float[] s, float delayMs, int count, float decay) {
        int d = samples(delayMs);
        // Room for the last echo, which starts count × d samples in.
        float[] out = new float[s.length + count * d];
        float level = 1;
        // k = 0 is the dry sound at full level, so there are count + 1 copies.
        for (int k = 0; k <= count; k++, level *= decay) {
            for (int i = 0; i < s.length; i++) out[i + k * d] += s[i] * level;
        }
        return out;
    }

    public static float[] comb(float[] s, float delayMs, float feedback) {
        // At least one sample, so no sample is ever fed back into itself.
        int d = Math.max(1, samples(delayMs));
        float[] out = s.clone();
        // Feeds back the output, so each echo repeats again. Feedback below 1 makes the repeats
        // decay.
        for (int i = d; i < out.length; i++) out[i] += feedback * out[i - d];
        return out;
    }

    /**
     * A second-order (RBJ biquad) low- or high-pass filter at frequency Hz.
     */
    private static float[] filter(float[] s, double frequency, boolean highPass) {
        // This alpha means Q = 1/√2, a Butterworth response.
        double w = 2 * Math.PI * frequency / RATE, cos = Math.cos(w), alpha = Math.sin(w) / Math.sqrt(2);
        // b0 and b2 are both |b1|/2: (1 - cos)/2 for low pass and (1 + cos)/2 for high pass.
        double b1 = highPass ? -(1 + cos) : 1 - cos, b0 = Math.abs(b1) / 2;
        double a0 = 1 + alpha, a1 = -2 * cos, a2 = 1 - alpha;
        float[] out = new float[s.length];
        double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
        for (int i = 0; i < s.length; i++) {
            double y = (b0 * s[i] + b1 * x1 + b0 * x2 - a1 * y1 - a2 * y2) / a0;
            x2 = x1;
            x1 = s[i];
            y2 = y1;
            y1 = y;
            out[i] = (float) y;
        }
        return out;
    }

    public static float[] lowPass(float[] s, double frequency) {
        return filter(s, frequency, false);
    }

    public static float[] bandPass(float[] s, double low, double high) {
        // A high pass at low followed by a low pass at high, so low must be below high.
        return filter(filter(s, low, true), high, false);
    }

    public static float[] clip(float[] s, float gain) {
        return map(s.length, i -> Math.max(-1, Math.min(1, s[i] * gain)));
    }

    public static float[] drive(float[] s, float drive) {
        // tanh keeps the output inside -1..1 and rounds off peaks smoothly.
        return map(s.length, i -> Math.tanh(s[i] * drive));
    }

    public static float[] normalize(float[] s) {
        float peak = 0;
        for (float x : s) peak = Math.max(peak, Math.abs(x));
        // Silence is returned unchanged, which avoids dividing by zero. Otherwise the peak becomes
        // exactly 1.
        return peak == 0 ? s : clip(s, 1 / peak);
    }

    /**
     * Plays speed times faster by linear resampling, so the length is divided by speed.
     */
    public static float[] speed(float[] s, float speed) {
        // Output sample i reads input position i × speed. For example, speed 2 turns 22050 samples
        // into 11025.
        return map((int) (s.length / speed), i -> at(s, i * speed));
    }

    private static double at(float[] s, double position) {
        int i = (int) Math.floor(position);
        if (i < 0 || i >= s.length) return 0;
        // Linear blend of the two neighbouring samples. Past the last sample it fades toward 0,
        // and outside the array it is 0.
        return s[i] + ((i + 1 < s.length ? s[i + 1] : 0) - s[i]) * (position - i);
    }

    /**
     * Delays the sound by 0..depthMs, swept by a sine of rate Hz.
     */
    public static float[] vibrato(float[] s, double rate, float depthMs) {
        // Reads behind the current sample. Near the start the position is negative, which gives
        // silence.
        return map(s.length, i -> at(s, i - samples(depthMs) * (1 + Math.sin(2 * Math.PI * rate * i / RATE)) / 2));
    }

    public static float[] ring(float[] s, double frequency) {
        return map(s.length, i -> s[i] * Math.sin(2 * Math.PI * frequency * i / RATE));
    }

    public static float[] reverse(float[] s) {
        return map(s.length, i -> s[s.length - 1 - i]);
    }

    public static float[] add(float[] a, float[] b, float[] c) {
        // Output has the length of a. b and c must be at least as long.
        return map(a.length, i -> a[i] + b[i] + c[i]);
    }

    /**
     * Scales the carrier by the voice's mean level over each 20 ms block.
     */
    public static float[] envelope(float[] voice, float[] carrier) {
        int block = samples(20);
        // The extra slot holds the partial last block.
        float[] level = new float[voice.length / block + 1];
        // Each sample adds magnitude / block, so a full block sums to its mean.
        for (int i = 0; i < voice.length; i++) level[i / block] += Math.abs(voice[i]) / block;
        // carrier must be at least as long as voice.
        return map(voice.length, i -> carrier[i] * level[i / block]);
    }

    public static float[] noise(int length) {
        // The fixed seed makes the same recording always give the same output.
        Random random = new Random(1);
        return map(length, i -> random.nextFloat() * 2 - 1);
    }

    public static float[] sawtooth(int length, double frequency) {
        // Rises from -1 to 1 once per period. At 110 Hz a period is about 401 samples.
        return map(length, i -> 2 * (frequency * i / RATE % 1) - 1);
    }

    /**
     * Holds every step-th sample and rounds it to 16 levels.
     */
    public static float[] crush(float[] s, int step) {
        // Scaling by 7.5 gives -7.5..7.5. Math.round rounds halves up, so the values are -7..8,
        // which is 16 levels.
        return map(s.length, i -> Math.round(s[i - i % step] * 7.5f) / 7.5f);
    }
}
