/*
 * Backs a spinner-style list of country entries. The open drop-down shows each full entry, while
 * the closed view shows only the code taken from inside the parentheses. Both views inflate the
 * same data-bound layout and keep its binding in the view's tag, so recycled views reuse it. The
 * closed view also reports the extracted code to the listener each time it is drawn.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.callbacks.CountryCodeCallback;
import app.databinding2.CheckedItemBinding;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<String> {
    public List<String> items;
    public Context context;
    public int textColor;
    public CountryCodeCallback listener;

    public CountryCodeAdapter(@NonNull Context context, int resource, List<String> items, CountryCodeCallback listener, int textColor) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        CheckedItemBinding binding;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.country_code_view, parent, false);
            view = binding.getRoot();
        } else {
            // This relies on the tag set further down, so a convertView that this adapter did not
            // create would carry no binding here.
            binding = (CheckedItemBinding) view.getTag();
        }
        String item = items.get(position);
        binding.setLabel(item);
        // The drop-down rows always use the text_color resource, not the textColor passed to the
        // constructor.
        binding.setCheckedState(context.getResources().getColor(R.color.text_color));
        binding.setSelectedOption(listener);
        view.setTag(binding);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CheckedItemBinding binding;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.country_code_view, parent, false);
            view = binding.getRoot();
        } else {
            binding = (CheckedItemBinding) view.getTag();
        }
        String item = items.get(position);
        // Each item must hold "(" before ")". For example, "India (+91)" gives "+91".
        String counrtyCode = item.substring(item.indexOf("(") + 1, item.indexOf(")"));
        // This fires on every redraw of the closed view, not only when the user picks an entry.
        listener.onCountryCodeSelected(counrtyCode);
        binding.setLabel(counrtyCode);
        binding.setCheckedState(textColor);
        binding.setSelectedOption(listener);
        view.setTag(binding);
        return view;
    }

}
