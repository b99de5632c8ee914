/*
 * Checks each text edit by building the text the field would hold afterwards, and keeps the edit
 * only if that text parses to an int inside the bounds.
 */
package app.prenatal.profile.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting text is a number between the two bounds,
 * which may be given in either order.
 */
public class NumberRangeFilter implements InputFilter {

    public int max, min;

    public NumberRangeFilter(String min, String max)
    {

        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override

    public CharSequence filter(CharSequence source, int start, int end,

                               Spanned dest, int dstart, int dend) {
        try
        {
            String updatedText = dest.toString().substring(0, dstart)+ dest.toString().substring(dend, dest.toString().length());
            // Inserts the whole source at dstart. Example: dest 12 with the cursor at 2 plus typed
            // 5 gives 125, which bounds 1 and 100 refuse.
            int input = Integer.parseInt(updatedText.substring(0, dstart) + source.toString() + updatedText.substring(dstart, updatedText.length()));

            boolean isInRange;

            if (max > min)
            {
                isInRange = input <= max && input >= min;

            }
            else
            {
                isInRange = input >= max && input <= min;
            }

            return isInRange ? null : "";

        }

        catch (NumberFormatException nfe) {}
        // Text that does not parse, including an empty field after the last digit is deleted, is
        // refused by returning an empty string.
        return "";
    }


}
