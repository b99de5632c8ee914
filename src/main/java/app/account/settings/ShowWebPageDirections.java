/*
 * Navigation action to the web-page destination carrying a url and a title. The constructor
 * requires both to be non-null and stores them in a raw map; getArguments copies them into a
 * Bundle, and equals, hashCode and toString compare or print the pair.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowWebPageDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowWebPageDirections(@NonNull String url, @NonNull String title, AccountSettingsPlaceholder placeholder) {
        // url is checked before title, so when both are null the message names url.
        if (url != null) {
            this.arguments.put("url", url);
            if (title != null) {
                this.arguments.put("title", title);
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowWebPageDirections.class != obj.getClass()) {
            return false;
        }
        ShowWebPageDirections showWebPageFragment = (ShowWebPageDirections) obj;
        // Key presence is compared before the values, so a key mapped to null and a missing key
        // count as different.
        if (this.arguments.containsKey("url") != showWebPageFragment.arguments.containsKey("url")) {
            return false;
        }
        // String content, not identity, decides equality; the null branches matter only if the
        // public map has been changed after construction.
        if (getUrl() != null) {
            if (!getUrl().equals(showWebPageFragment.getUrl())) {
                return false;
            }
        } else if (showWebPageFragment.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != showWebPageFragment.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(showWebPageFragment.getTitle())) {
                return false;
            }
        } else if (showWebPageFragment.getTitle() != null) {
            z = false;
        }
        return z;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Both keys are present after a successful constructor call, so these guards skip only
        // entries removed from the public map.
        if (this.arguments.containsKey("url")) {
            __result.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("title")) {
            __result.putString("title", (String) this.arguments.get("title"));
        }
        return __result;
    }

    public int getActionId() {
        return R.id.showWebPageFragment;
    }

    public int hashCode() {
        // Folds the url and title hashes with 31 and then adds a fixed constant; with both hashes
        // 0 this is 961 * 31, that is 29791, plus the constant.
        return ((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + 2131363641;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowWebPageFragment(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("url=");
        sb.append(getUrl());
        sb.append(", ");
        sb.append("title=");
        sb.append(getTitle());
        sb.append("}");
        return sb.toString();
    }
}
