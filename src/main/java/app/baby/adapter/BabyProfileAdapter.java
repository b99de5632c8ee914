/*
 * Binds a list of MultipleProfileHelper entries to rows inflated from the baby_profile_row layout,
 * one row per entry, through the ProfileRegistrationBinding each view holder keeps. Callers must
 * set items and selectionMode before the RecyclerView counts or binds rows, because both are read
 * without null checks. Selection state lives in the list entries rather than the views, and each
 * bind copies it back into the row, so it survives view recycling.
 */
package app.baby.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProfileRegistrationBinding;
import app.profile.selection.MultipleProfileHelper;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class BabyProfileAdapter extends RecyclerView.Adapter {
    /**
     * Read on every count and bind, so a null list throws as soon as the RecyclerView asks for the
     * item count.
     */
    public List<MultipleProfileHelper> items;
    /**
     * Boxed Boolean that the row click handler unboxes, so it must be non-null by the time a row
     * is tapped.
     */
    public Boolean selectionMode;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultipleProfileHelper pref = items.get(position);
        BabyProfileViewHolder babyProfileViewHolder = (BabyProfileViewHolder) holder;
        babyProfileViewHolder.binding.setProfile(pref.getProfile());
        // The selected binding variable carries the selected state, and the newsletter variable
        // carries selectionMode.
        babyProfileViewHolder.binding.setSelected(pref.isSelected());
        babyProfileViewHolder.binding.setNewsletterOptIn(selectionMode);
        // A row tap toggles the entry only in selection mode. It pushes the new state to the check
        // box by hand, because the binding's selected variable is set only at bind time.
        babyProfileViewHolder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                pref.setSelected(!pref.isSelected());
                babyProfileViewHolder.binding.agreeCheckBox.setChecked(pref.isSelected());
            }
            pref.getProfile();
            // Always ends in a NullPointerException.
            throw null;
        });

        // A check box tap toggles the entry whatever selectionMode is. The box has already flipped
        // its own checked state on click, so only the entry needs updating.
        babyProfileViewHolder.binding.agreeCheckBox.setOnClickListener(v -> {
            pref.setSelected(!pref.isSelected());
            pref.getProfile();
            // Always ends in a NullPointerException.
            throw null;
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The cast needs
        // baby_profile_row to be a data-binding layout whose generated class is
        // ProfileRegistrationBinding.
        ProfileRegistrationBinding binding = (ProfileRegistrationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.baby_profile_row, parent, false);

        return new BabyProfileViewHolder(binding);
    }

    public class BabyProfileViewHolder extends RecyclerView.ViewHolder {
        public ProfileRegistrationBinding binding;

        BabyProfileViewHolder(ProfileRegistrationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
