/*
 * Lists the voice effects named in Constants.voiceTypes; each row has a play icon and an options
 * icon. The play icon stops any current MediaPlayer, then either clears that row's selection or
 * marks the row as playing and starts a ConvertVoiceTask, which converts the fragment's recording
 * off the UI thread and plays the result. The options icon runs the same task but opens the
 * options dialog instead. mp, currentPlayPosition and currentPlayingView together describe the one
 * row that is selected, and every path that ends playback resets all three.
 */
package com.lorbeza.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misalia.voicechanger.R;
import com.lorbeza.interfaces.FragmentHolder;
import com.lorbeza.voicechanger.Constants;
import com.lorbeza.voicechanger.MainActivity;
import com.lorbeza.voicechanger.VoicesConvertFragment;

public class VoicesAdapter extends ArrayAdapter<String> {
    /**
     * Static, so every VoicesAdapter shares it; each new adapter resets it to false, and the play
     * click handler keeps it set only while its body runs.
     */
    private static volatile boolean isClicked;
    private Fragment context;
    /**
     * The play icon of the selected row, kept so a later tap on another row can switch it back to
     * the play image; null when no row is selected.
     */
    private ImageView currentPlayingView;
    /**
     * -1 means no row is selected; otherwise it is the index into Constants.voiceTypes of the row
     * being converted or played.
     */
    private int currentPlayPosition;
    /**
     * At most one player exists at a time; each path that ends it releases it and sets it to null
     * before anything else uses the field.
     */
    private MediaPlayer mp;
    private LayoutInflater inflater;
    /**
     * Caches the four child views of a row in its tag, so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public ImageView playView;
        public ImageView optionsView;
    }

    /**
     * The fragment must be a VoicesConvertFragment whose activity is a MainActivity that also
     * implements FragmentHolder, because later casts assume all three.
     */
    public VoicesAdapter(Fragment context) {
        super(context.getActivity(), R.layout.cell_voice_item);
        this.context = context;
        this.inflater = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentPlayingView = null;
        currentPlayPosition = -1;
        mp = null;
        isClicked = false;
    }

    @Override
    public int getCount() {
        // Row count follows Constants.voiceTypes, and getView indexes Constants.voiceIcons with
        // the same position, so that array must be at least as long.
        return Constants.voiceTypes.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.cell_voice_item, parent, false);

            holder.titleView = (TextView) v.findViewById(R.id.textView);
            holder.imageView = (ImageView) v.findViewById(R.id.imageView);
            holder.playView = (ImageView) v.findViewById(R.id.playImageView);
            holder.optionsView = (ImageView) v.findViewById(R.id.optionsImageView);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Recycled rows can carry another row's icon, so each other position is reset to play; the
        // selected row shows stop only while mp is playing, so during conversion its icon is left
        // as it was.
        if (currentPlayPosition == position) {
            if (mp != null && mp.isPlaying()) {
                holder.playView.setContentDescription("1");
                holder.playView.setImageResource(R.drawable.stop_row);
            }
        } else {
            holder.playView.setImageResource(R.drawable.play_row);
            holder.playView.setContentDescription("0");
        }

        holder.imageView.setImageResource(Constants.voiceIcons[position]);
        holder.titleView.setText(Constants.voiceTypes[position]);
        // A new listener is attached on each bind, so it captures the position this row now shows.
        holder.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClicked) return;
                isClicked = true;
                ImageView img = (ImageView) view;
                // stop the current playing sound if any
                if (mp != null) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                    mp = null;
                }
                // Tapping the selected row clears the selection: with row 3 playing, a tap on row
                // 3 has already released mp above, and here the icon returns to play and
                // currentPlayPosition to -1.
                if (position == currentPlayPosition) {
                    img.setContentDescription("0");
                    img.setImageResource(R.drawable.play_row);
                    currentPlayingView = null;
                    currentPlayPosition = -1;
                } else {
                    // change the button icon
                    if (currentPlayingView != null) {
                        currentPlayingView.setImageResource(R.drawable.play_row);
                        currentPlayingView.setContentDescription("0");
                    }
                    img.setContentDescription("1");
                    img.setImageResource(R.drawable.stop_row);
                    currentPlayPosition = position;
                    currentPlayingView = img;

                    // The icon changes to stop before any sound exists; conversion and playback
                    // follow once the task finishes.
                    new ConvertVoiceTask(img, position, false).execute();
                }
                isClicked = false;
            }
        });

        holder.optionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Options", "Clicked " + position);
                // The options path leaves playback and selection untouched; the task converts and
                // then opens the dialog instead of playing.
                new ConvertVoiceTask((ImageView)view, position, true).execute();
            }
        });

        return v;
    }

    /**
     * doInBackground runs convertVoice off the UI thread, while onPreExecute and onPostExecute run
     * on it and show and dismiss the host's progress indicator.
     */
    private class ConvertVoiceTask extends AsyncTask<Void, Void, String> {
        private ImageView view;
        private int position;
        private boolean showOptions;

        public ConvertVoiceTask(ImageView img, int pos, boolean showOpts) {
            view = img;
            position = pos;
            showOptions = showOpts;
        }

        @Override
        public void onPreExecute() {
            // Progress is shown only when a conversion will really run: position 0 uses the
            // original recording, and an existing temp file is reused.
            if (position > 0) {
                String path = Constants.getConversionTempFilename(position);
                if (!Constants.isConversionExist(path)) {
                    ((FragmentHolder)context.getActivity()).showProgress();
                }
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return convertVoice(position);
        }


        @Override
        public void onPostExecute(String path) {
            ((FragmentHolder)context.getActivity()).dismissProgress();
            if (path == null || path.length() == 0) {
                Toast.makeText(context.getActivity(), "Voice conversion failed. Please try again", Toast.LENGTH_LONG).show();
            } else {
                // showOptions, fixed by which icon started the task, chooses between the options
                // dialog and playback.
                if (showOptions) {
                    ((MainActivity) context.getActivity()).showOptionsDialog(Constants.voiceTypes[position], path);
                } else {
                    playSound(view, path);
                }
            }
        }
    }

    /**
     * Called from doInBackground; reads the source path from the fragment and, for a position
     * above 0, writes the converted sound to that position's temp file and returns that file's
     * path.
     */
    private String convertVoice(int position) {
        MainActivity activity = (MainActivity) context.getActivity();
        String path = ((VoicesConvertFragment) context).currentFilePath;
        // Position 0 is the unchanged voice, so currentFilePath is returned as is.
        if (position != 0) {
            String outputPath = Constants.getConversionTempFilename(position);
            // A file left by an earlier conversion is returned at once; a second request for row 4
            // skips generateChipmunkVoice.
            if (Constants.isConversionExist(outputPath)) return outputPath;
            Log.e("Converting Voice", outputPath);

            // Each position from 1 to 23 maps to one MainActivity generate method reading path and
            // writing outputPath; if no case matches, outputPath is still returned.
            switch(position) {
                case 0:return path;
                case 1: activity.generateCanyonVoice(path, outputPath);
                    break;
                case 2: activity.generateMegaphoneVoice(path, outputPath);
                    break;
                case 3: activity.generateMaxVoice(path, outputPath);
                    break;
                case 4: activity.generateChipmunkVoice(path, outputPath);
                    break;
                case 5: activity.generateFunhouseVoice(path, outputPath);
                    break;
                case 6: activity.generateMetallicVoice(path, outputPath);
                    break;
                case 7: activity.generateReverseVoice(path, outputPath);
                    break;
                case 8: activity.generateCaveVoice(path, outputPath);
                    break;
                case 9: activity.generateGhostNewVoice(path, outputPath);
                    break;
                case 10: activity.generateExterminatorVoice(path, outputPath);
                    break;
                case 11:activity.generateCyborgVoice(path, outputPath);
                    break;
                case 12: activity.generateHelliumVoice(path, outputPath);
                    break;
                case 13: activity.generateExorcismVoice(path, outputPath);
                    break;
                case 14: activity.generateScaryWhisperVoice(path, outputPath);
                    break;
                case 15: activity.generateUnderwaterVoice(path, outputPath);
                    break;
                case 16:
                    activity.generateOrganNewVoice(path, outputPath);
                    break;
                case 17:
                    activity.generateVocoderVoice(path, outputPath);
                    break;
                case 18:
                    activity.generateGuitarElectricJulyVoice(path, outputPath);
                    break;
                case 19:
                    activity.generateDarkSideJulyVoice(path, outputPath);
                    break;
                case 20:
                    activity.generateTurtleVoice(path, outputPath);
                    break;
                case 21:
                    activity.generateWalkieTalkieJulyVoice(path, outputPath);
                    break;
                case 22:
                    activity.generateComputerVoice(path, outputPath);
                    break;
                case 23:
                    activity.generateOldPhoneVoice(path, outputPath);
                    break;
            }
            path = outputPath;
        }

        return path;
    }

    /**
     * Any previous player is released first, so starting a new sound never leaves two players
     * running.
     */
    private void playSound(final ImageView view, String path) {
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
        Log.e("Context", ""+context.getActivity() + " -- "+Uri.parse(path));
        // MediaPlayer.create returns a player that is already prepared, so start() can follow
        // without a prepare step.
        mp = MediaPlayer.create(context.getActivity(), Uri.parse(path));
        // When the sound ends, the player is released and the icon passed in goes back to play,
        // clearing the selection as a second tap would.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.reset();
                mp.release();
                mp = null;
                view.setContentDescription("0");
                view.setImageResource(R.drawable.play_row);
                currentPlayingView = null;
                currentPlayPosition = -1;
            }
        });
        mp.start();
    }

    /**
     * Stops playback from outside the list, releasing mp and clearing the selected row.
     */
    public void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
        // currentPlayingView and currentPlayPosition are always set and cleared together, so
        // checking the view is enough to clear both.
        if (currentPlayingView != null) {
            currentPlayingView.setContentDescription("0");
            currentPlayingView.setImageResource(R.drawable.play_row);
            currentPlayingView = null;
            currentPlayPosition = -1;
        }
    }
}
