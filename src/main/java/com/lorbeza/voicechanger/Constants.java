package com.lorbeza.voicechanger;

import android.os.Environment;

import com.misalia.voicechanger.R;

import java.io.File;

/**
 * voiceTypes and voiceIcons are indexed by the same position, as VoicesAdapter's switch is.
 */
public class Constants {
    /**
     * Position 0, Normal, is the recording itself. RecordFragment deletes temp files 1 up to this
     * length, so a voice added here is cleared too.
     */
    public static final String[] voiceTypes = {"Normal", "Canyon", "Megaphone", "Max", "Chipmunk",
            "Funhouse", "Metallic", "Reverse", "Cave", "Ghost", "Exterminator", "Cyborg", "Helium",
            "Exorcism", "Scary whisper", "Underwater", "Organ", "Vocoder", "Electric guitar",
            "Dark side", "Turtle", "Walkie talkie", "Computer", "Old phone"};

    /**
     * Must have exactly as many entries as voiceTypes.
     */
    public static final int[] voiceIcons = {R.drawable.voice_0, R.drawable.voice_1, R.drawable.voice_2,
            R.drawable.voice_3, R.drawable.voice_4, R.drawable.voice_5, R.drawable.voice_6,
            R.drawable.voice_7, R.drawable.voice_8, R.drawable.voice_9, R.drawable.voice_10,
            R.drawable.voice_11, R.drawable.voice_12, R.drawable.voice_13, R.drawable.voice_14,
            R.drawable.voice_15, R.drawable.voice_16, R.drawable.voice_17, R.drawable.voice_18,
            R.drawable.voice_19, R.drawable.voice_20, R.drawable.voice_21, R.drawable.voice_22,
            R.drawable.voice_23};

    /**
     * The folder for saved voices; the temp files live in its "temp" folder.
     */
    public static File getVoicesFolder() {
        // saveVoice writes straight into this folder. It exists once writeWav has written a temp
        // file, since mkdirs also makes parents.
        return new File(Environment.getExternalStorageDirectory(), "VoiceChanger");
    }

    /**
     * Position 0 is the recording itself, any other position the voice converted from it.
     */
    public static String getConversionTempFilename(int position) {
        // For example, position 7 gives VoiceChanger/temp/voice_7.wav under the storage root.
        return new File(getVoicesFolder(), "temp/voice_" + position + ".wav").getPath();
    }

    /**
     * Takes a full path, not a position.
     */
    public static boolean isConversionExist(String path) {
        return new File(path).exists();
    }
}
