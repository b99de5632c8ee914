package com.jalbebex.android.app.ui;

import com.jalbebex.android.app.activity.FlavourBaseActivity;

/**
 * Base of the activities that run behind the security check. The check's dialog reports its
 * answer here: a confirmed warning closes the activity.
 */
public abstract class SecurityActivity extends FlavourBaseActivity {

    public static void handleDialogResult(SecurityActivity activity, boolean confirm) {
        if (confirm && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
