/*
 * ArrayAdapter that lets the base class inflate or reuse each row from objects, then fills in an
 * icon and a label from the ResolveInfo at the same position in a separate list, loaded through
 * the context's package manager.
 */
package app.account.settings;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.R;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

import java.util.List;

public class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
    public final List resolveInfos;

    public ResolveInfoAdapter(AccountSettingsFragment fragment, Context context, int resource, int textViewResourceId, List objects, List resolveInfos) {
        super(context, resource, textViewResourceId, objects);
        this.resolveInfos = resolveInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // Rows are counted from objects but read from resolveInfos, so resolveInfos must be at
        // least as long as objects and in the same order, or get throws IndexOutOfBoundsException.
        ResolveInfo info = (ResolveInfo) resolveInfos.get(position);

        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageDrawable(info.loadIcon(getContext().getPackageManager()));

        TextView title = view.findViewById(R.id.title);
        title.setText(info.loadLabel(getContext().getPackageManager()).toString());
        return view;
    }
}
