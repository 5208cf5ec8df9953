/*
 * Builds its list view in code with a VoicesAdapter given this fragment, and keeps the adapter so
 * that onPause can reach it.
 */
package com.lorbeza.voicechanger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorbeza.adapters.VoicesAdapter;

/**
 * Lists the voices for the recording at currentFilePath. Leaving the screen stops the sound.
 */
public class VoicesConvertFragment extends Fragment {
    /**
     * MainActivity.showVoices sets this field directly before the fragment is shown.
     */
    public String currentFilePath;
    private VoicesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new VoicesAdapter(this);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter is set in onCreateView, which runs before the fragment can be paused.
        adapter.stopPlaying();
    }
}
