/*
 * Hosts the record and voices screens in one content frame, swapped by a two-entry navigation
 * drawer, and supplies the progress dialog and the save-or-share dialog for converted voices. The
 * drawer opens the voices screen only once the recording at getConversionTempFilename(0) exists.
 * Each generate method reads the WAV at in, runs a chain of SoundEffects routines over its samples
 * and writes the WAV at out. All of this happens on the calling thread inside
 * SoundEffects.convert, so a read or write failure is logged and nothing reaches the caller.
 */
package com.lorbeza.voicechanger;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.lorbeza.adapters.DrawerListAdapter;
import com.lorbeza.adapters.OptionsListAdapter;
import com.lorbeza.interfaces.FragmentHolder;
import com.misalia.voicechanger.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import static com.lorbeza.voicechanger.SoundEffects.*;

/**
 * Hosts the record and voices screens under a navigation drawer, and makes the voices that
 * VoicesAdapter asks for.
 */
public class MainActivity extends FragmentActivity implements FragmentHolder {
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(new DrawerListAdapter(this, new String[] {"Record", "Change voice"},
                new int[] {R.drawable.drawer_record, R.drawable.drawer_voices}));
        // Positions follow the two labels above: 0 shows the record screen and 1 the voices
        // screen.
        drawerList.setOnItemClickListener((parent, view, position, id) -> selectItem(position));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the screen that was shown, so only a
        // fresh start puts up the record screen.
        if (savedInstanceState == null) {
            showFragment(new RecordFragment());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button enabled in onCreate opens the drawer from the start edge instead of
        // navigating up.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectItem(int position) {
        if (position == 0) {
            showFragment(new RecordFragment());
        } else if (Constants.isConversionExist(Constants.getConversionTempFilename(0))) {
            showVoices(Constants.getConversionTempFilename(0));
        } else {
            Toast.makeText(this, "Please record your voice first", Toast.LENGTH_LONG).show();
        }
        drawerLayout.closeDrawer(drawerList);
    }

    private void showFragment(Fragment fragment) {
        // commit() runs the replacement later on the main thread, so the new screen is not in
        // place yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /**
     * Opens the voices screen for the recording at path.
     */
    public void showVoices(String path) {
        VoicesConvertFragment fragment = new VoicesConvertFragment();
        // The path is set on the field before the transaction, so it is there before the
        // fragment's views are made.
        fragment.currentFilePath = path;
        showFragment(fragment);
    }

    @Override
    public void showProgress() {
        // The dialog is indeterminate and kept in the field so that dismissProgress closes this
        // same dialog.
        progressDialog = ProgressDialog.show(this, null, "Converting voice...", true);
    }

    @Override
    public void dismissProgress() {
        // The null check and the reset make a dismiss without an earlier show, or a second
        // dismiss, do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Offers to save the converted voice at path under voiceName, or to share it.
     */
    public void showOptionsDialog(final String voiceName, final String path) {
        new AlertDialog.Builder(this).setTitle(voiceName).setAdapter(
                new OptionsListAdapter(this, new String[] {"Save", "Share"},
                        new int[] {R.drawable.option_save, R.drawable.option_share}),
                (dialog, which) -> {
                    // which is the tapped row: 0 is Save, and any other row is Share.
                    if (which == 0) {
                        saveVoice(voiceName, path);
                    } else {
                        // The file itself is shared through a file URI, and the chooser lets the
                        // user pick the receiving app.
                        Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/wav")
                                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                        startActivity(Intent.createChooser(intent, "Share voice"));
                    }
                }).show();
    }

    private void saveVoice(String voiceName, String path) {
        // The file is written next to the temp folder as voiceName.wav and replaces a saved voice
        // of the same name. VoiceChanger already exists because writeWav created its temp folder
        // for the recording.
        File file = new File(Constants.getVoicesFolder(), voiceName + ".wav");
        try {
            InputStream in = new FileInputStream(path);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("Save", "Saving failed", e);
            Toast.makeText(this, "Saving failed", Toast.LENGTH_LONG).show();
        }
    }

    public void generateCanyonVoice(String in, String out) {
        // 500 ms is 22050 samples at 44100 Hz, so four echoes add 4 × 22050 = 88200 samples, two
        // seconds, to the length.
        convert(in, out, s -> echo(s, 500, 4, 0.5f));
    }

    public void generateMegaphoneVoice(String in, String out) {
        // The band keeps 500 to 3000 Hz, and a gain of 4 then flattens every peak above a quarter
        // of full scale.
        convert(in, out, s -> clip(bandPass(s, 500, 3000), 4));
    }

    public void generateMaxVoice(String in, String out) {
        // Normalizing first brings the peak to 1, so drive 3 saturates the same way whatever level
        // the recording had.
        convert(in, out, s -> drive(normalize(s), 3));
    }

    public void generateChipmunkVoice(String in, String out) {
        // Doubling the speed halves the length and raises the pitch an octave: 22050 samples
        // become 11025.
        convert(in, out, s -> speed(s, 2));
    }

    public void generateFunhouseVoice(String in, String out) {
        convert(in, out, s -> vibrato(s, 6, 4));
    }

    public void generateMetallicVoice(String in, String out) {
        // A 10 ms delay is 441 samples, so the feedback builds a resonance at 100 Hz and its
        // multiples.
        convert(in, out, s -> comb(s, 10, 0.7f));
    }

    public void generateReverseVoice(String in, String out) {
        convert(in, out, s -> reverse(s));
    }

    public void generateCaveVoice(String in, String out) {
        // 90 ms is 3969 samples, so twelve echoes, each 0.6 of the one before, add 12 × 3969 =
        // 47628 samples.
        convert(in, out, s -> echo(s, 90, 12, 0.6f));
    }

    public void generateGhostNewVoice(String in, String out) {
        // Echoing the reversed sound and then reversing it back puts the fading echoes before each
        // sound instead of after it.
        convert(in, out, s -> reverse(echo(reverse(s), 90, 12, 0.6f)));
    }

    public void generateExterminatorVoice(String in, String out) {
        // A 5 ms delay rounds to 221 samples, so after the 30 Hz ring modulation the comb adds a
        // buzz near 199.5 Hz.
        convert(in, out, s -> comb(ring(s, 30), 5, 0.5f));
    }

    public void generateCyborgVoice(String in, String out) {
        convert(in, out, s -> comb(ring(s, 200), 8, 0.6f));
    }

    public void generateHelliumVoice(String in, String out) {
        convert(in, out, s -> speed(s, 1.5f));
    }

    public void generateExorcismVoice(String in, String out) {
        // Speed 0.7 lowers the pitch and stretches the length to length / 0.7 before the cave echo
        // is applied.
        convert(in, out, s -> echo(speed(s, 0.7f), 90, 12, 0.6f));
    }

    public void generateScaryWhisperVoice(String in, String out) {
        // The noise takes the voice's level in 20 ms blocks, so only the loudness contour of the
        // speech survives. The noise is seeded, so the output is the same on every run.
        convert(in, out, s -> envelope(s, noise(s.length)));
    }

    public void generateUnderwaterVoice(String in, String out) {
        convert(in, out, s -> vibrato(lowPass(s, 500), 2, 3));
    }

    public void generateOrganNewVoice(String in, String out) {
        // Each comb delay is one period of 131, 165 or 196 Hz, so each copy resonates at that
        // pitch. add uses the first copy's length, which all three share because comb keeps the
        // length.
        convert(in, out, s -> add(comb(s, 1000f / 131, 0.9f), comb(s, 1000f / 165, 0.9f), comb(s, 1000f / 196, 0.9f)));
    }

    public void generateVocoderVoice(String in, String out) {
        // A 110 Hz sawtooth carries the voice's level, which gives a buzz at one fixed pitch.
        convert(in, out, s -> envelope(s, sawtooth(s.length, 110)));
    }

    public void generateGuitarElectricJulyVoice(String in, String out) {
        convert(in, out, s -> echo(clip(s, 8), 250, 2, 0.4f));
    }

    public void generateDarkSideJulyVoice(String in, String out) {
        convert(in, out, s -> drive(speed(s, 0.75f), 2));
    }

    public void generateTurtleVoice(String in, String out) {
        // Half speed doubles the length and lowers the pitch an octave.
        convert(in, out, s -> speed(s, 0.5f));
    }

    public void generateWalkieTalkieJulyVoice(String in, String out) {
        convert(in, out, s -> clip(bandPass(s, 800, 2500), 3));
    }

    public void generateComputerVoice(String in, String out) {
        // Holding every 8th sample drops the effective rate to 44100 / 8 = 5512.5 Hz, on top of
        // the 16 levels.
        convert(in, out, s -> crush(s, 8));
    }

    public void generateOldPhoneVoice(String in, String out) {
        // The band from 300 to 3400 Hz is the classic telephone band, so anything below 300 Hz is
        // cut.
        convert(in, out, s -> bandPass(s, 300, 3400));
    }
}
