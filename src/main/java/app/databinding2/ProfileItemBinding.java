/*
 * Binds a profile row under a ConstraintLayout root: a name text, a circular avatar, a check box
 * and a divider. setProfile, setNewsletterOptIn and setSelected, or setVariable with ids 32, 205
 * and 134, each set their own dirty bit (1, 2 and 4), and invalidateAll sets bit 8.
 * executeBindings snapshots the bits, works out the name, avatar, checked state and check-box
 * visibility, and updates only the views whose masks match.
 */
package app.databinding2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.profile.selection.ProfileImageTarget;
import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileItemBinding extends ProfileRegistrationBinding {
    /**
     * Set by setNewsletterOptIn; its unboxed value chooses the avatar placeholder and decides
     * whether the check box is visible.
     */
    private Boolean termsAccepted;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // The divider has no bound expression, so it is found by id and placed at slot 4 of the
        // five-slot array.
        viewIndexMap.put(R.id.divider, 4);
    }

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and handed to the super constructor
    private ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, (TextView) mapBindings[2], (CircleImageView) mapBindings[1], (CheckBox) mapBindings[3], (View) mapBindings[4]);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProfile(@Nullable ProfileRegistrationResponse profileRegistrationResponse) {
        this.profile = profileRegistrationResponse;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setNewsletterOptIn(@Nullable Boolean bool) {
        // Bit 2 is in both the avatar mask 11 and the visibility mask 10, so this one value drives
        // two views.
        this.termsAccepted = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        String name;
        long dirty;
        String id;
        String picturePath;
        boolean accepted;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileRegistrationResponse subProfile = this.profile;
        Boolean acceptedValue = this.termsAccepted;
        Boolean checkedValue = this.newsletterOptIn;
        // Mask 11 is bits 1, 2 and 8. Example: if only setNewsletterOptIn ran, dirty is 2 and this
        // block runs, but mask 9 misses. Name stays null, and the name text is not rewritten
        // because its update also checks mask 9.
        long imageDirty = dirty & 11;
        if (imageDirty != 0) {
            if (subProfile != null) {
                picturePath = subProfile.getPicturePath();
                id = subProfile.getID();
            } else {
                picturePath = null;
                id = null;
            }
            accepted = safeUnbox(acceptedValue);
            if (imageDirty != 0) {
                dirty = accepted ? dirty | 32 : dirty | 16;
            }
            // true selects ic_profile_without_pic, and false or null selects ic_growth_small. This
            // drawable is used whenever no locally stored bitmap is shown.
            drawable = getDrawableFromResource(this.avatarImage, accepted ? R.drawable.ic_profile_without_pic : R.drawable.ic_growth_small);
            name = (dirty & 9) != 0 && subProfile != null ? subProfile.getName() : null;
        } else {
            drawable = null;
            name = null;
            accepted = false;
            picturePath = null;
            id = null;
        }
        long checkedDirty = dirty & 12;
        // Mask 12 is bit 4 from setSelected plus bit 8; a null value unboxes to false, leaving the
        // box unchecked.
        boolean checked = checkedDirty != 0 ? safeUnbox(checkedValue) : false;

        if ((dirty & 9) != 0) {
            TextViewBindingAdapter.setText(this.nameText, (CharSequence) name);
        }
        if ((dirty & 11) != 0) {
            ImageView avatarImage = this.avatarImage;
            // Without an id there is nothing to look up locally, so the drawable is shown even
            // when a picture path exists.
            if (id != null) {
                // A locally stored image wins over the remote picture path
                Bitmap bitmap = NorleRaUtil.loadProfileImage(id);
                // With no local bitmap, the picture path is handed with the avatar's context to a
                // request whose ProfileImageTarget gets the avatar view and the chosen drawable.
                // With no path either, the drawable is set directly.
                if (bitmap != null) {
                    avatarImage.setImageBitmap(bitmap);
                } else if (picturePath != null) {
                    ((b.e.a.f_2) b.e.a.b_2.d(avatarImage.getContext()).b().a(picturePath).c())
                            .a(new ProfileImageTarget(avatarImage, avatarImage, drawable));
                } else {
                    avatarImage.setImageDrawable(drawable);
                }
            } else {
                avatarImage.setImageDrawable(drawable);
            }
        }
        if (checkedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);
        }
        if ((dirty & 10) != 0) {
            // Mask 10 is bit 2 plus bit 8, so the check box shows or hides with termsAccepted,
            // apart from its checked state.
            ViewUtils.setVisible(this.agreeCheckBox, accepted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone brings a full refresh, since every mask in executeBindings includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (32 == i) {
            setProfile((ProfileRegistrationResponse) obj);
        } else if (205 == i) {
            setNewsletterOptIn((Boolean) obj);
        } else if (134 != i) {
            return false;
        } else {
            setSelected((Boolean) obj);
        }
        return true;
    }

    @Override
    public void setSelected(@Nullable Boolean bool) {
        this.newsletterOptIn = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
