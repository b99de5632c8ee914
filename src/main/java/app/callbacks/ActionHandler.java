/*
 * Data binding calls setSelectedCountry when the bound value changes, and calls getSelectedCountry
 * after the hooked listener reports a change. Both sides compare spinner items by their string
 * form.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

/**
 * Holds the country picked in a country spinner, and the two-way binding of the spinner's
 * selection to it.
 */
public class ActionHandler {
    public final ObservableField<String> country;

    public ActionHandler(Fragment fragment, String country) {
        this.country = new ObservableField<>(country);
    }

    public static String getSelectedCountry(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // Null when nothing is selected, else the item's toString.
        return item == null ? null : item.toString();
    }

    /** Selects the item that reads as the country, and reports each pick to the listener. */
    public static void setSelectedCountry(Spinner spinner, String country,
                                          final InverseBindingListener listener) {
        // A null country or a spinner without adapter leaves the selection as is, but the listener
        // below is still set.
        if (country != null && spinner.getAdapter() != null) {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                if (country.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                    // The first item whose text equals the country wins; setSelection is skipped
                    // when that item is already selected.
                    if (spinner.getSelectedItemPosition() != i) {
                        spinner.setSelection(i);
                    }
                    break;
                }
            }
        }
        // A null listener removes any earlier one. Otherwise each pick, and losing the selection,
        // tells the binding to read getSelectedCountry again.
        spinner.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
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
