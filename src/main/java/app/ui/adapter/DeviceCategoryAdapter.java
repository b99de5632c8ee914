/*
 * Shows setup device categories as data-bound cards. Each card gets the activity, its item and a
 * visibility flag taken from the item's isTextLeft. The list must be supplied through
 * setCategories before the RecyclerView asks for the count, and setting it sends no change
 * notification.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActivityCardBinding;
import app.setup.SetupDeviceItem;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class DeviceCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SetupDeviceItem> categories;
    public Activity activity;

    public DeviceCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCategories(List<SetupDeviceItem> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // setCategories must be called first, because categories starts out null.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DeviceCategoryViewHolder holder = (DeviceCategoryViewHolder) viewHolder;
        SetupDeviceItem deviceCategory = categories.get(i);
        holder.binding.setActivity(activity);
        holder.binding.setItem(deviceCategory);
        holder.binding.setVisible(deviceCategory.isTextLeft());
        // The bindings are applied immediately, so the card has its final content before the
        // margin change below.
        holder.binding.executePendingBindings();
        // The last card gets 16 extra pixels of bottom margin. The margins are copied from the
        // root's RecyclerView params onto the card view as new LinearLayout params of the same
        // size, so a bottom margin of 8 becomes 24.
        if (i == categories.size() - 1) {
            if (holder.binding.getRoot().getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params.width, params.height);
                layoutParams.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + 16);
                holder.binding.cardView.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActivityCardBinding binding = (ActivityCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.device_category_list_item, parent, false);
        return new DeviceCategoryViewHolder(binding);
    }

    public class DeviceCategoryViewHolder extends RecyclerView.ViewHolder {

        public ActivityCardBinding binding;

        public DeviceCategoryViewHolder(ActivityCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
