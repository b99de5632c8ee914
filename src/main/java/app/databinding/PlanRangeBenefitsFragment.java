/*
 * Builds a plan comparison screen. onCreateView inflates the layout, attaches a PlanRangeAdapter
 * with a white divider, and turns a string-array resource into PlanRangeItem rows with fixed
 * price, subtitle and badge values, preselecting index 3. setSelectedIndex pushes a new selection
 * into the adapter and redraws every row. onStart hides the main activity's top and bottom views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.adapter.DividerItemDecoration2;
import app.databinding2.ProfileDetailBinding;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlanRangeBenefitsFragment extends BasePlanPromoFragment {
    public PlanRangeAdapter adapter = null;
    public ProfileDetailBinding binding = null;
    /**
     * Initial selection handed to the adapter; with four or more array entries it points at the
     * Only snaps row.
     */
    public int selectedIndex = 3;

    /**
     * Row model read by the list item binding; price and subtitle may be null.
     */
    public class PlanRangeItem {
        public String title;
        public String price;
        public String subtitle;
        public String badge;

        public PlanRangeItem(String str, String str2, String str3, String str4) {
            this.title = str;
            this.price = str2;
            this.subtitle = str3;
            this.badge = str4;
        }
    }

    public void setSelectedIndex(int i2) {
        this.selectedIndex = i2;
        // Full redraw, because every row reads the selection, not just the old and new rows.
        this.adapter.setSelectedIndex(this.selectedIndex);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_plan_range_benifits, viewGroup, false);
        this.adapter = new PlanRangeAdapter(getContext());
        // The divider is added only while attached to an activity.
        if (getActivity() != null) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.item_divider_white);
            this.binding.listView.addItemDecoration(new DividerItemDecoration2(drawable));
        }
        this.binding.listView.setAdapter(this.adapter);
        List asList = Arrays.asList(getResources().getStringArray(R.array.free_list_items));
        int size = asList.size();
        List<PlanRangeItem> arrayList = new ArrayList<>();
        int i2 = 0;
        while (i2 < size) {
            String badge;
            String price;
            String subtitle;
            // Rows 3 and 4 get fixed badge text; every other row takes the last branch.
            if (i2 == 3) {
                badge = "Only snaps";
                price = null;
                subtitle = null;
            } else if (i2 == 4) {
                badge = "24 hrs";
                price = null;
                subtitle = "30 days";
            } else {
                // (int) Math.random() is always 0, so these values are fixed
                int random = ((int) Math.random()) % 2;
                // Net result for those rows: price "0", badge "1" and subtitle "1".
                subtitle = "1";
                price = random != 0 ? "1" : "0";
                badge = ((int) Math.random()) % 2 == 0 ? "1" : "0";
                if (((int) Math.random()) % 2 != 0) {
                    subtitle = "0";
                }
            }
            // The title is the array entry at the same position, so there is one row per array
            // entry.
            arrayList.add(new PlanRangeItem((String) asList.get(i2), price, subtitle, badge));
            i2++;
        }
        // setItems also seeds the adapter's selection with selectedIndex.
        this.adapter.setItems(arrayList, this.selectedIndex);
        this.adapter.notifyDataSetChanged();
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PlanRangeBenefitsFragment.this.isAdded()) {
                }
            }
        });
        // Fixed price-like strings go into binding variables named email, address, name and phone,
        // and the fragment itself becomes the profile variable.
        this.binding.setEmail("9.9");
        this.binding.setAddress("49.99");
        this.binding.setName("59.99");
        this.binding.setPhone("4.99");
        // The view lifecycle owner lets LiveData used in this layout update it.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setProfile(this);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
