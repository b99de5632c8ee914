/*
 * Shows plan range items in a RecyclerView, inflating plan_range_list_item through data binding
 * for each row. Each bound row gets its item plus the adapter's one selectedIndex LiveData, so all
 * rows read the same selection value.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SelectableAdapter;
import app.databinding2.CardStatusBinding;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class PlanRangeAdapter extends SelectableAdapter<List<String>, RecyclerView.ViewHolder> {
    public Context context;
    public List<PlanRangeBenefitsFragment.PlanRangeItem> items;
    /**
     * One LiveData shared by every row binding; setItems and setSelectedIndex update it with
     * setValue, which must run on the main thread.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public static class PlanRangeViewHolder extends RecyclerView.ViewHolder {
        public CardStatusBinding binding;

        public PlanRangeViewHolder(CardStatusBinding cardStatusBinding) {
            super(cardStatusBinding.getRoot());
            this.binding = cardStatusBinding;
        }
    }

    public PlanRangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying, so callers must call notifyDataSetChanged
     * afterwards, as PlanRangeBenefitsFragment does.
     */
    public void setItems(List<PlanRangeBenefitsFragment.PlanRangeItem> list, int i2) {
        this.items = list;
        this.selectedIndex.setValue(Integer.valueOf(i2));
    }

    public void setSelectedIndex(int i2) {
        this.selectedIndex.setValue(Integer.valueOf(i2));
    }

    @Override
    public int getItemCount() {
        // Before setItems the list is null and zero rows are shown.
        List<PlanRangeBenefitsFragment.PlanRangeItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The cast holds because onCreateViewHolder creates only PlanRangeViewHolder instances.
        PlanRangeViewHolder planRangeViewHolder = (PlanRangeViewHolder) viewHolder;
        PlanRangeBenefitsFragment.PlanRangeItem planRangeItem = this.items.get(i2);
        planRangeViewHolder.binding.setItemModel(planRangeItem);
        planRangeViewHolder.binding.setCount(this.selectedIndex);
        // Applies the bindings now, so a recycled row shows its new item at once rather than on
        // the next frame.
        planRangeViewHolder.binding.executePendingBindings();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        return new PlanRangeViewHolder((CardStatusBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.plan_range_list_item, viewGroup, false));
    }
}
