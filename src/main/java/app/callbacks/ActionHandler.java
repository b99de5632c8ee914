package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Adapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

/**
 * The country chosen in a phone-number form's country spinner ("Name(+code)"), bound two ways.
 */
public class ActionHandler {

    public final Fragment fragment;
    public final ObservableField<String> country;

    public ActionHandler(Fragment fragment, String defaultCountry) {
        this.fragment = fragment;
        this.country = new ObservableField<>(defaultCountry);
    }

    /** The spinner's selected item as text, or null when nothing is selected. */
    public static String getSelectedCountry(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? null : item.toString();
    }

    /** Selects the item equal to value and reports later selections to the listener. */
    public static void setSelectedCountry(AppCompatSpinner spinner, String value,
                                          final InverseBindingListener listener) {
        Adapter adapter = spinner.getAdapter();
        if (adapter != null && value != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (value.equals(String.valueOf(adapter.getItem(i)))) {
                    if (spinner.getSelectedItemPosition() != i) {
                        spinner.setSelection(i);
                    }
                    break;
                }
            }
        }
        if (listener == null) {
            spinner.setOnItemSelectedListener(null);
        } else {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    listener.onChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    listener.onChange();
                }
            });
        }
    }
}
