/*
 * Binds a month history fragment and a Calendar as a date-selection callback. The constructor only
 * stores both references.
 */
package app.sleep.history;

import app.norlera.profile.age.DateSelectListener;

import java.util.Calendar;

public class DayPickCallback implements DateSelectListener.Callback {

	public final SleepMonthHistoryFragment owner;
	public final Calendar calendar;

	public DayPickCallback(SleepMonthHistoryFragment owner, Calendar calendar) {
		this.owner = owner;
		this.calendar = calendar;
	}
}
