/*
 * A memberless type, passed as a constructor argument to ShowMvrAddEditScheduleAction.
 */
package app.device.settings;

public class MvrAddEditScheduleFragmentDirections {
}
