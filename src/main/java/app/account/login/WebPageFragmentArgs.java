/*
 * Gives read-only access to the url and title arguments of the web page screen, held in a map
 * keyed by argument name. equals compares key presence and then value for both entries, and
 * hashCode combines them with multiplier 31, so equal instances hash alike.
 */
package app.account.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import b.c.a.a.a;

import java.util.HashMap;

public class WebPageFragmentArgs implements NavArgs {
    public final HashMap argumentMap = new HashMap();

    @NonNull
    public String getTitle() {
        return (String) this.argumentMap.get("title");
    }

    @NonNull
    public String getUrl() {
        return (String) this.argumentMap.get("url");
    }

    @Override
    public int hashCode() {
        // With both values null, the result is (0+31)*31 + 0 = 961. The url hash is weighted by
        // 31, so swapping url and title usually changes the result.
        return (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz2 = obj.getClass();
            if (WebPageFragmentArgs.class == clazz2) {
                WebPageFragmentArgs webPageFragmentArgs = (WebPageFragmentArgs) obj;
                // A key mapped to null is not equal to an absent key, because presence is compared
                // before the values.
                if (this.argumentMap.containsKey("url") != webPageFragmentArgs.argumentMap.containsKey("url")) {
                    return false;
                }
                if (getUrl() != null ? !getUrl().equals(webPageFragmentArgs.getUrl()) : webPageFragmentArgs.getUrl() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("title") != webPageFragmentArgs.argumentMap.containsKey("title")) {
                    return false;
                }
                if (getTitle() != null ? !getTitle().equals(webPageFragmentArgs.getTitle()) : webPageFragmentArgs.getTitle() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(a.b("WebPageFragmentArgs{url="));
        stringBuilder.append(getUrl());
        stringBuilder.append(", title=");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

}
