package app.norlera.fragment.setup;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.R;

import java.util.List;

/**
 * Shows the icon and label of each resolved activity in the row.
 */
public class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
  public final AddBabyProfileFragment fragment;
  public final List resolveInfos;

  /**
   * @param fragment    Reference to the calling fragment.
   * @param context     Appropriate context.
   * @param resId       Resource for single row.
   * @param textViewRes TextView resource id.
   * @param objects     ResolveInfos list.
   * @param infoList    ResolveInfos list.
   */
  public ResolveInfoAdapter(AddBabyProfileFragment fragment,
                            Context context,
                            int resId,
                            int textViewRes,
                            List objects, List infoList) {
    // The base adapter holds objects, but icons and labels come from infoList at the same
    // position. Both lists must have the same length and order.
    super(context, resId, textViewRes, objects);
    this.fragment = fragment;
    this.resolveInfos = infoList;
  }

  @Override
  public View getView(int position, View convertView,
                      ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    // The row layout given as resId must contain views with the ids icon and title.
    ResolveInfo info = (ResolveInfo) resolveInfos.get(position);
    ((ImageView) view.findViewById(R.id.icon))
        .setImageDrawable(info.loadIcon(fragment.context.getPackageManager()));
    ((TextView) view.findViewById(R.id.title)).setText(
        info.loadLabel(fragment.context.getPackageManager()).toString());
    return view;
  }
}
