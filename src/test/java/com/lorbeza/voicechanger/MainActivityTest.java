/*
 * Robolectric tests of MainActivity cover the drawer and first screen, the warning before any
 * recording, a recording from a faked microphone, playback, the save and share dialog, and every
 * voice conversion. openVoices writes a half-second 50 Hz tone at half scale as the recording and
 * runs AsyncTask work inline, so a conversion is finished before the test reads its file. Each tap
 * is followed by idling the main looper, because fragment transactions run there later.
 */
package com.lorbeza.voicechanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misalia.voicechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * 22050 samples is half a second at 44100 Hz.
     */
    private static final int N = 22050;
    private final String recording = Constants.getConversionTempFilename(0);
    private MainActivity activity;

    private void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misalia.voicechanger");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The support library wraps the screen's own view.
    private View screen() {
        return ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView()).getChildAt(0);
    }

    /** Opens the voices screen for a 50 Hz tone, with conversions run as soon as they start. */
    private ListView openVoices() throws Exception {
        // Any AsyncTask work runs at once on the calling thread instead of on a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        float[] s = new float[N];
        // Amplitude 0.5 stays clear of the clipping in write, and 50 Hz lies well below the 300 Hz
        // low edge of the old phone voice.
        for (int i = 0; i < N; i++) s[i] = (float) (0.5 * Math.sin(2 * Math.PI * 50 * i / SoundEffects.RATE));
        SoundEffects.write(recording, s);
        start();
        activity.showVoices(recording);
        idle();
        return (ListView) screen();
    }

    private static View tap(ListView list, int position, int viewId) {
        // A new row is asked from the adapter without laying out the list, and the control with
        // viewId in that row is returned after the click.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(viewId).performClick();
        idle();
        return row.findViewById(viewId);
    }

    private static float[] voice(int position) throws Exception {
        return SoundEffects.read(Constants.getConversionTempFilename(position));
    }

    private static double rms(float[] s) {
        double sum = 0;
        for (float x : s) sum += x * x;
        return Math.sqrt(sum / s.length);
    }

    @Test
    public void startsOnRecordScreenWithDrawer() {
        start();
        assertEquals("Record", ((Button) screen()).getText());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        assertEquals(2, drawer.getAdapter().getCount());
        View item = drawer.getAdapter().getView(1, null, drawer);
        assertEquals("Change voice", ((TextView) item.findViewById(R.id.textView)).getText());
        assertNotNull(((ImageView) item.findViewById(R.id.imageView)).getDrawable());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Advancing the looper one second lets the drawer's scheduled opening work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerLayout.computeScroll(); // the drawer's slide, as a frame would run it
        assertTrue(drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void changeVoiceBeforeRecordingAsksToRecord() {
        start();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        idle();
        assertEquals("Please record your voice first", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof Button);
    }

    @Test
    public void recordsWavAndOpensVoices() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int length, boolean isBlocking) {
                // Every read fills the buffer with byte 0 at even offsets and 16 at odd ones, so
                // each little-endian sample is 16 × 256 = 4096.
                LockSupport.parkNanos(10_000_000); // paced like a microphone
                for (int i = offset; i < offset + length; i++) buffer[i] = (byte) (i % 2 == 0 ? 0 : 16);
                return length;
            }
        });
        start();
        File oldConversion = new File(Constants.getConversionTempFilename(5));
        // This conversion is left from an earlier recording and must be deleted by the first tap.
        SoundEffects.write(oldConversion.getPath(), new float[10]);

        screen().performClick();
        assertFalse(oldConversion.exists());
        // The pause lets the recording thread read several 10 ms buffers before the stop.
        Thread.sleep(200);
        screen().performClick();
        idle();

        float[] recorded = SoundEffects.read(recording);
        assertTrue(recorded.length > 0);
        // 4096 / 32768 = 0.125 is the first faked sample, read back after the 44-byte header.
        assertEquals(4096 / 32768f, recorded[0], 0);
        assertEquals(recording, ((VoicesConvertFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).currentFilePath);
    }

    @Test
    public void playThenStop() throws Exception {
        ListView list = openVoices();
        List<MediaPlayer> players = new ArrayList<>();
        // Every media source gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View play = tap(list, 7, R.id.playImageView);
        // The play control's content description reports its state: 1 while playing and 0 after
        // stop.
        assertEquals("1", play.getContentDescription());
        assertTrue(players.get(0).isPlaying());
        play.performClick();
        assertEquals("0", play.getContentDescription());
        // A second click stops playback, and the player is expected to reach END, the state after
        // release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void optionsSaveAndShare() throws Exception {
        ListView list = openVoices();
        tap(list, 7, R.id.optionsImageView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Position 7 is Reverse in Constants.voiceTypes.
        assertEquals("Reverse", shadowOf(dialog).getTitle());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Share", ((TextView) dialog.getListView().getAdapter().getView(1, null, list).findViewById(R.id.textView)).getText());

        // Row 0 is Save, which must copy the temp conversion byte for byte.
        dialog.getListView().performItemClick(null, 0, 0);
        File converted = new File(Constants.getConversionTempFilename(7));
        File saved = new File(Constants.getVoicesFolder(), "Reverse.wav");
        assertArrayEquals(Files.readAllBytes(converted.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved.getPath()));

        tap(list, 7, R.id.optionsImageView);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/wav", send.getType());
        assertEquals(Uri.fromFile(converted), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void everyVoiceConverts() throws Exception {
        ListView list = openVoices();
        // Bytes 20 to 35 are the fmt fields (format, channels, rate, byte rate, block align and
        // bits), and every voice must keep them.
        byte[] header = Arrays.copyOfRange(Files.readAllBytes(new File(recording).toPath()), 20, 36);
        float[] input = voice(0);
        for (int position = 1; position < Constants.voiceTypes.length; position++) {
            // Each options tap is expected to leave the converted file for that position in place.
            tap(list, position, R.id.optionsImageView);
            byte[] output = Files.readAllBytes(new File(Constants.getConversionTempFilename(position)).toPath());
            assertArrayEquals(Constants.voiceTypes[position], header, Arrays.copyOfRange(output, 20, 36));
            assertFalse(Constants.voiceTypes[position], Arrays.equals(input, voice(position)));
        }
        // For Reverse, output sample N − 1 − i must equal input sample i.
        for (int i = 0; i < N; i++) assertEquals(input[i], voice(7)[N - 1 - i], 0);
        // Chipmunk halves the length, Turtle doubles it, and Canyon adds four echoes of 22050
        // samples, which is 2 × RATE.
        assertEquals(N / 2, voice(4).length);
        assertEquals(N * 2, voice(20).length);
        assertEquals(N + 2 * SoundEffects.RATE, voice(1).length);
        // Old phone cuts below 300 Hz, so the 50 Hz tone must fall under a tenth of its RMS.
        assertTrue(rms(voice(23)) < 0.1 * rms(input));
    }
}
