/*
 * Shows a list of bitrate choices, one row per entry in labels, with the matching entry of values
 * beside it and a check mark on the row whose value equals selectedBitrate. labels and values are
 * parallel lists matched by index. The row count comes from labels, and only positions that also
 * exist in values get their text filled in.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;

public class BitrateAdapter extends ArrayAdapter {
    public ArrayList<String> labels;
    public Context context;
    public String selectedBitrate;
    public ArrayList<String> values;

    /**
     * labels is also passed to the superclass, so the base adapter and this class hold the same
     * list.
     */
    public BitrateAdapter(Context context, ArrayList<String> labels, ArrayList<String> values, String selectedBitrate) {
        super(context, R.layout.bitrate_item_layout, labels);
        this.context = context;
        this.labels = labels;
        this.selectedBitrate = selectedBitrate;
        this.values = values;
    }


    @Override
    public int getCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return labels != null && position < labels.size() ? labels.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // A recycled row is reused as it is, and its three child views are looked up again on
            // every call.
            View currentView = convertView == null ? inflater.inflate(R.layout.bitrate_item_layout, null, true) : convertView;
            TextView countryName = currentView.findViewById(R.id.bit_rate_tv);
            TextView countryCode = currentView.findViewById(R.id.bit_rate_iv);
            ImageView checkedImage = currentView.findViewById(R.id.bit_rate_selected_iv);
            if (position < values.size()) {
                countryName.setText(labels.get(position));
                countryCode.setText(values.get(position));
                // The match is on the value, not the label. For example, values ["500","1000"]
                // with selectedBitrate "1000" checks only row 1. INVISIBLE keeps the image's
                // space, so the text does not shift between rows.
                if (position < values.size() && values.get(position).equals(selectedBitrate)) {
                    checkedImage.setVisibility(View.VISIBLE);
                } else {
                    checkedImage.setVisibility(View.INVISIBLE);
                }
            }
            return currentView;
        } else {
            return convertView;
        }


    }

}
