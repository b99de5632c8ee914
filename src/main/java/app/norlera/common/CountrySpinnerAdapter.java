package app.norlera.common;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Lists the country names for the baby profile's country choice, one plain line each.
 */
public class CountrySpinnerAdapter extends ArrayAdapter<String> {

    public CountrySpinnerAdapter(Context context, List<String> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
