/*
 * Static sleep-score info screen: it sets the layout and toolbar title, and closes when the
 * toolbar back image is tapped.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hubbleconnected.hubbleready.R;

public class SleepScoreInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_score_info);

        String titleText = getString(R.string.sleep_score);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(titleText);
        ((ImageView) findViewById(R.id.tv_toolbar_back)).setOnClickListener(this);
    }

    /**
     * The back image is the only view registered with this listener, so any click here finishes
     * the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
