package com.jalbebex.android.app.ui.prenatal.tips;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the tips web page and the tracker screens: an AppCompat activity with the app's action
 * bar support, which its subclasses set up themselves.
 */
public abstract class KeyGuardActivity extends AppCompatActivity {
}
