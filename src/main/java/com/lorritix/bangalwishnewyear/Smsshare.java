/*
 * Adapter for the SMS pages: each row is smsshare_row showing one message, and its button passes
 * that row's position and text to the single registered listener.
 */
package com.lorritix.bangalwishnewyear;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one message a row with a button that hands the row's position and text to the listener.
 */
public class Smsshare extends ArrayAdapter<String> {
    /**
     * Clicks call this without a null check, so it must be set before any button is tapped; a
     * second set replaces the first.
     */
    private customButtonListener customListener;

    public interface customButtonListener {
        void onButtonClickListner(int position, String value);
    }

    public Smsshare(Context context, ArrayList<String> dataItem) {
        super(context, R.layout.smsshare_row, dataItem);
    }

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.smsshare_row, parent, false);
        }
        final String value = getItem(position);
        TextView text = convertView.findViewById(R.id.smstext);
        text.setText(value);
        Button button = convertView.findViewById(R.id.smsbutton);
        // A new click listener is bound on every getView, so a recycled button reports the row it
        // now shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customListener.onButtonClickListner(position, value);
            }
        });
        return convertView;
    }
}
