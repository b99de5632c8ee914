/*
 * Loads remote config defaults from an XML resource into the injected FirebaseRemoteConfig, then
 * starts a FetchConfigTask thread to fetch newer values. loadDefaults walks the XML as pull-parser
 * events and builds a key-to-value map from each entry element. It hands that map on even when
 * parsing stopped early with an error, so entries read before the failure are still applied.
 * remoteConfig is field-injected and must be set before loadDefaults, which dereferences it at
 * once.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.di.component.AppComponent2;
import app.di.component.AppComponentImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.hubbleconnected.hubbleready.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigDefaults {

    public AppComponent2 settings;

    @Inject
    public FirebaseRemoteConfig remoteConfig;

    @Inject
    public RemoteConfigDefaults() {
        settings = new AppComponentImpl.Builder().build();
    }

    public AppComponent2 getSettings() {
        return settings;
    }

    public void loadDefaults() {
        FirebaseRemoteConfig firebase = remoteConfig;
        Context context = firebase.a;
        Map<String, String> defaults = new HashMap<>();

        String key = null;
        String value = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Collect the <entry><key/><value/></entry> pairs of the defaults XML
                XmlResourceParser xmlResourceParser = resources.getXml(R.xml.remote_config_default);
                String tag = null;
                int eventType = xmlResourceParser.getEventType();
                // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and
                // 4 TEXT. For <entry><key>k</key><value>v</value></entry>, text k sets key and
                // text v sets value. The closing entry tag then stores k mapped to v and resets
                // both.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tag = xmlResourceParser.getName();
                    } else {
                        if (eventType != 3) {
                            if (eventType == 4 && tag != null) {
                                // 65535 matches no case, so text inside any tag other than key or
                                // value falls through to the warning. The hash test only narrows
                                // the candidates; equals decides.
                                char tagIndex = 65535;
                                int tagHash = tag.hashCode();
                                if (tagHash != 106079) {
                                    if (tagHash == 111972721 && tag.equals("value")) {
                                        tagIndex = 1;
                                    }
                                } else if (tag.equals("key")) {
                                    tagIndex = 0;
                                }

                                switch (tagIndex) {
                                    case 0:
                                        key = xmlResourceParser.getText();
                                        break;
                                    case 1:
                                        value = xmlResourceParser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        } else {
                            // Every end tag clears tag, so text after a closing key or value is
                            // ignored, and only a closing entry commits the pair. A missing key or
                            // value drops the entry with a warning, and a repeated key keeps the
                            // last value.
                            if (xmlResourceParser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tag = null;
                        }
                    }
                    eventType = xmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // A JSONException while building or storing the container is logged, and the fetch
            // thread below still starts.
            ConfigContainer container = ConfigContainer.a().a(defaults).a();
            firebase.f.b(container);
            firebase.f.a(container, false);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        new Thread(new FetchConfigTask(this)).start();
    }
}
