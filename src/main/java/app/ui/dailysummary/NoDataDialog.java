/*
 * Shows a cancelable dialog with no title bar, telling the user there is no summary to show.
 * vsdMode picks the title text, and an okay label closes the dialog.
 */
package app.ui.dailysummary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hubbleconnected.hubbleready.R;

public class NoDataDialog extends Dialog {
    public Context context;
    public boolean vsdMode = false;

    public NoDataDialog(@NonNull Context context, boolean vsdMode) {
        super(context);
        this.context = context;
        this.vsdMode = vsdMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.ds_dialog_layout);
        TextView okayText = (TextView) findViewById(R.id.okay_text);
        TextView title = (TextView) findViewById(R.id.title);
        // vsdMode true picks the no_vsd_title string and false picks no_ds_title; the strings are
        // read through the context passed to the constructor.
        title.setText(vsdMode ? context.getString(R.string.no_vsd_title) : context.getString(R.string.no_ds_title));
        okayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a tap on a dialog that is already dismissed do
                // nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
