/*
 * Data binding mapper that creates no bindings of its own: binder requests return null, layout
 * lookups return 0, and collectDependencies hands back one other mapper. The nested maps hold the
 * tag and id tables these lookups read.
 */
package app.databinding.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneratedDataBinderMapper extends DataBinderMapper {

    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // tagRequiredLayouts is created empty, so get returns 0 for every layout id and this check
        // cannot throw as shown.
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null or unknown tag yields 0, meaning no layout. LayoutIdMap starts empty, so every
        // tag maps to 0 unless entries are added.
        final Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and a null or empty array skips the check
        // entirely.
        if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
        }

        return null;
    }

    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any id not put into sKeys gives null.
        String tmpVal = BrIdMap.sKeys.get(localId);
        return tmpVal;
    }

    public static class BrIdMap {
        public static final SparseArray<String> sKeys = new SparseArray<String> (2);

        static {
            /* key 0 is the "_all" binding id */
            sKeys.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
    }
}
