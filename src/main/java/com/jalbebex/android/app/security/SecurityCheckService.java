/*
 * Handles each queued job by posting a new ValueHolder(0) through r.c.a.c.d().b. The
 * check_safe_net extra is read, but its value does not change what is posted, and a null intent
 * still leads to the post.
 */
package com.jalbebex.android.app.security;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.security.PackageUtils;
import app.security.ValueHolder;

import com.jalbebex.android.app.service.FlavourJobIntentService;

public class SecurityCheckService extends FlavourJobIntentService implements PackageUtils.Listener {

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            intent.getBooleanExtra("check_safe_net", true);
        }
        postSecurityCheck();
    }

    public void postSecurityCheck() {
        r.c.a.c.d().b(new ValueHolder(0));
    }
}
