/*
 * Failure callback for adding a geofence. It drops the geofence data saved in preferences and logs
 * the exception serialized to JSON with Gson. It then shows an error snackbar with the
 * geo_fence_add_fail text on the fragment's content layout.
 */
package app.account.settings;

import androidx.annotation.NonNull;

import app.api.AppContext;

import b.h.a.b.s.d_2;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class GeoFenceAddFailureListener implements d_2 {

    public final GeoFencingFragment fragment;

    public GeoFenceAddFailureListener(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull Exception e) {
        fragment.geoFenceViewModel.clearSavedLocation();
        Object message = new Gson().toJson(e);
        a.c.b("GeoFencing Exception: %s", new Object[]{message});
        NorleRaUtil.showStatusSnackbar(fragment.getContext(), true, fragment.binding.contentLayout,
                AppContext.appContext.getString(R.string.geo_fence_add_fail), null, null);
    }
}
