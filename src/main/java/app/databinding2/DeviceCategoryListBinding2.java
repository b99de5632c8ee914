/*
 * Binds a device category list layout by mapping four views from the inflated root and pushing one
 * bound value, an adapter, into the RecyclerView. The setter records a bit in a shared dirty mask
 * under the object's lock and then requests a rebind. executeBindings later takes and clears that
 * mask and applies only the work whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceCategoryAdapter;
import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;
import com.hubbleconnected.hubbleready.R;

public class DeviceCategoryListBinding2 extends DeviceCategoryListBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   @NonNull
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Views found by id rather than by binding tag go to fixed slots in the bindings array: the
      // toolbar to slot 2 and the text view to slot 3.
      viewIdMap.put(R.id.toolbar, 2);
      viewIdMap.put(R.id.which_camera, 3);
   }

   public DeviceCategoryListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
   }

   private DeviceCategoryListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slot order must match the map and the tagged views: 0 is the root, 1 the RecyclerView, 2
      // the toolbar and 3 the text view. The 0 passed is the count of observed fields, so
      // onFieldChange is never reached with a registration.
      super(bindingComponent, root, 0, (RecyclerView)bindings[1], (Toolbar)bindings[2], (AppCompatTextView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.categoryList.setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll replaces the initial -1 with 4, so the first executeBindings sets the
      // adapter even if no adapter was given yet, in which case it sets null.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Only ids 91 and 332 return true; any other id leaves the binding unchanged and returns
      // false.
      if (91 == variableId) {
         this.setCategoryItem((DeviceCategoryAdapter)variable);
      } else {
         handled = false;
         if (332 != variableId) {
            return handled;
         }

         this.setFragment((DeviceCategoryListFragment)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 is the full-refresh bit. executeBindings tests mask 5 (1 | 4), so either this bit
         // or bit 1 from setCategoryItem applies the adapter.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setCategoryItem(@Nullable DeviceCategoryAdapter CategoryItem) {
      super.mCategoryItem = CategoryItem;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(91);
      super.requestRebind();
   }

   @Override
   public void setFragment(@Nullable DeviceCategoryListFragment fragment) {
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DeviceCategoryAdapter categoryItem = super.mCategoryItem;
      // For example, after setCategoryItem alone the mask is 1, and 1 & 5 = 1, so the adapter is
      // set. After a finished pass the mask is 0, so this step is skipped.
      if ((dirtyFlags & 5L) != 0L) {
         this.categoryList.setAdapter(categoryItem);
      }

   }
}
