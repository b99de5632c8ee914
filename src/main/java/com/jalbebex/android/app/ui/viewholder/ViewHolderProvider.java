/*
 * Builds the list of row types from the class names in the viewholder_type string array and finds
 * the type for a view type id. Each name is loaded by reflection and created with its no-argument
 * constructor. A name that fails to load, instantiate or be accessed is logged and skipped, so the
 * list can be shorter than the array. The int constants are the ids that each ViewHolderType
 * returns from getViewHolderTag.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.content.Context;
import android.util.Log;

import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

import t.a.a;

@SuppressWarnings("ALL")
public class ViewHolderProvider {

	public static final int GENERAL_CAMERA_VIEW_HOLDER = 0;
	public static final int HALO_CAMERA_VIEW_HOLDER = 1;
	public static final int ROO_HEARTBEAT_VIEW_HOLDER = 2;
    public static final int OTA_CAMERA_VIEW_HOLDER = 3;
    public static final int BASE_STATION_VIEW_HOLDER = 4;
    public static final int SLEEPACE_VIEW_HOLDER = 5;
	public static final int THERMOMETER_VIEW_HOLDER = 6;

    public static List<ViewHolderType> getViewHolderList(Context context) {
        List<ViewHolderType> viewHolderTypeList = new ArrayList<>();
        String[] classNames = context.getResources().getStringArray(R.array.viewholder_type);
        for (String name : classNames) {
            try {
                Class<?> clazz = Class.forName(name);
                ViewHolderType viewHolderType = (ViewHolderType) clazz.newInstance();
                viewHolderTypeList.add(viewHolderType);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                a.c.b(Log.getStackTraceString(e), new Object[0]);
            }
        }
        return viewHolderTypeList;
    }

    /**
     * Returns the first type whose tag equals viewTypeId. With no match, it falls back to the
     * first entry, so the order of the resource array decides the default. An empty list makes
     * get(0) throw IndexOutOfBoundsException.
     */
    public static ViewHolderType getViewHolderType(List<ViewHolderType> viewHolderTypeList, int viewTypeId) {
        for (ViewHolderType viewHolderType : viewHolderTypeList) {
            if (viewHolderType.getViewHolderTag() == viewTypeId) {
                return viewHolderType;
            }
        }
        return viewHolderTypeList.get(0);
    }
}
