/*
 * Shows a single button that toggles recording. The first tap deletes earlier conversions and
 * starts a thread that reads the microphone into memory. The second tap clears the volatile flag,
 * waits for that thread to write the WAV and then opens the voices screen on it. Whether
 * recordingThread is null is what tells the two taps apart.
 */
package com.lorbeza.voicechanger;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * One button: the first tap records from the microphone on a background thread, the next one
 * stops, writes the WAV at getConversionTempFilename(0) and opens the voices screen for it.
 */
public class RecordFragment extends Fragment implements View.OnClickListener {
    /**
     * The field is volatile because the recording thread polls it while the main thread clears it.
     */
    private volatile boolean isRecording;
    private Thread recordingThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(getActivity());
        button.setText("Record");
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        if (recordingThread == null) {
            // Conversions of an older recording must not be reused for the new one.
            for (int i = 1; i < Constants.voiceTypes.length; i++) {
                new File(Constants.getConversionTempFilename(i)).delete();
            }
            // The flag is set before start so that the loop in record cannot see false and end at
            // once.
            isRecording = true;
            recordingThread = new Thread(() -> record(Constants.getConversionTempFilename(0)));
            recordingThread.start();
            button.setText("Stop");
        } else {
            isRecording = false;
            try {
                // This blocks the main thread until the last read returns and the WAV is written,
                // so the file is complete before the voices screen opens.
                recordingThread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the voices screen still opens.
                Thread.currentThread().interrupt();
            }
            recordingThread = null;
            button.setText("Record");
            ((MainActivity) getActivity()).showVoices(Constants.getConversionTempFilename(0));
        }
    }

    private void record(String path) {
        // The minimum buffer for 44100 Hz mono 16-bit audio serves as both the recorder's buffer
        // and the size of each read.
        int bufferSize = AudioRecord.getMinBufferSize(SoundEffects.RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SoundEffects.RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The whole recording grows in memory until stop, at 44100 × 2 = 88200 bytes per second.
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        recorder.startRecording();
        while (isRecording) {
            int n = recorder.read(buffer, 0, buffer.length);
            if (n > 0) pcm.write(buffer, 0, n);
        }
        // The recorder is stopped and released before writing. A write failure is only logged.
        recorder.stop();
        recorder.release();
        try {
            SoundEffects.writeWav(path, pcm.toByteArray());
        } catch (IOException e) {
            Log.e("Record", "Writing the recording failed", e);
        }
    }
}
