/*
 * Supplies a list of melody names to an AdapterView, with one melody_item binding per row. Each
 * row gets its label, its position and the PlayerActionListener. A row is enabled only when
 * selectedIndex equals its position plus one, so selectedIndex counts from 1.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.LifecycleOwner;

import app.databinding2.StatusItemBinding;
import app.live.stream.session.PlayerActionListener;

import common.util.KeyBuilder;

import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

public class MelodyListAdapter extends BaseAdapter {
    public LifecycleOwner lifecycleOwner;
    public PlayerActionListener listener;
    /**
     * Read only inside getView, so a change shows only when the AdapterView asks for views again.
     */
    public int selectedIndex;
    public List<String> items = new ArrayList<>();

    public MelodyListAdapter(List<String> list, int selectedIndex, LifecycleOwner lifecycleOwner, PlayerActionListener playerActionListener) {
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = playerActionListener;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new binding is inflated on every call, and the passed-in view is not used.
        StatusItemBinding statusItemBinding = (StatusItemBinding) KeyBuilder.inflate(viewGroup, R.layout.melody_item, viewGroup, false);
        statusItemBinding.setLifecycleOwner(this.lifecycleOwner);
        statusItemBinding.setLabel(this.items.get(position));
        statusItemBinding.setCount(Integer.valueOf(position));
        statusItemBinding.setItemModel(this.listener);
        // Because selectedIndex is 1-based, a value of 2 enables only position 1, and 0 enables no
        // row.
        statusItemBinding.setEnabled(Boolean.valueOf(this.selectedIndex == position + 1));
        return statusItemBinding.getRoot();
    }
}
