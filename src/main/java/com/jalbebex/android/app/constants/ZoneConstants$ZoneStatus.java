/*
 * Lifecycle states a zone can be in, from unavailable through disabled.
 */
package com.jalbebex.android.app.constants;

public enum ZoneConstants$ZoneStatus {
    ZONE_NA,
    ZONE_HINT,
    ZONE_NEW,
    ZONE_EXISTS,
    ZONE_CREATED,
    ZONE_UPDATED,
    ZONE_DISABLED
}
