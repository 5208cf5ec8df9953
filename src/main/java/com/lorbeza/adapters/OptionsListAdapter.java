/*
 * Shows a fixed list of options, each row an options_list_item with data[position] as its text and
 * icons[position] as its image.
 */
package com.lorbeza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misalia.voicechanger.R;

public class OptionsListAdapter extends ArrayAdapter<String> {
    private int[] icons;
    private String[] data;
    private LayoutInflater inflater;

    public OptionsListAdapter(Context context, String[] d, int[] ic) {
        super(context, R.layout.options_list_item);
        // The arrays are cloned so later changes by the caller don't show in the list; they must
        // be the same length, since both are indexed by one position.
        data = d.clone();
        icons = ic.clone();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // The count comes from data, not from ArrayAdapter's own item list, which this constructor
        // leaves empty.
        return data.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            v = inflater.inflate(R.layout.options_list_item, parent, false);
        }

        TextView textView = (TextView) v.findViewById(R.id.textView);
        textView.setText(data[position]);

        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        imageView.setImageResource(icons[position]);

        return v;
    }
}
