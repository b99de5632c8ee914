package app.pumping;

import android.text.InputFilter;
import android.text.Spanned;

import common.util.KeyBuilder;

public class TimeInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //no need to filter delete operations
        if (source.length() == 0) {
            return null;
        }

        String senitizedInput = KeyBuilder.b(KeyBuilder.b(KeyBuilder.b("")
                .append(dest.toString().substring(0, dstart)).toString())
                .append(source.toString().substring(start, end)).toString())
                .append(dest.toString().substring(dend, dest.length())).toString();
        if (senitizedInput.length() > 5) {
            // the resulting text would be longer than 5 characters, so no more input is accepted
            return "";
        }

        boolean isValid = true;

        //validate digits of time

        if (senitizedInput.length() > 2) {
            //':' should be the third letter
            isValid &= (senitizedInput.charAt(2) == ':');
        }

        if (senitizedInput.length() > 3) {
            //4th digit is for tens place of minutes it can be 0-5
            char input = senitizedInput.charAt(3);
            isValid &= (input >= '0' && input <= '5');
        }

        if (senitizedInput.length() > 4) {
            //5th digit is for units place of minutes it can be 0,1,2,3,4,5,6,7,8,9
            char input = senitizedInput.charAt(4);
            isValid &= (input >= '0' && input <= '9');
        }

        return isValid ? null : "";
    }
}
