/*
 * Shows a list of strings as rows rendered from HTML, using the platform's simple_list_item_1
 * layout. The constructor copies the given strings into its own items list, and both getCount and
 * getView read from that copy.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HtmlArrayAdapter extends ArrayAdapter<String> {
    public ArrayList<String> items = new ArrayList<>();

    public HtmlArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        // The list shows this copy, so later changes to the passed list are not reflected.
        items = new ArrayList<>(objects);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Reuses a recycled row when one is given, and otherwise inflates a new one without a
        // parent.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (vi != null) {
                v = vi.inflate(android.R.layout.simple_list_item_1, null);
            }
        }

        // With no recycled view and no inflater service available, the method returns null.
        if (v != null) {
            TextView tv = (TextView) v.findViewById(android.R.id.text1);
            // Each string is parsed as HTML, so its markup shows as styled text.
            tv.setText(Html.fromHtml(items.get(position)));
        }
        return v;
    }
}
