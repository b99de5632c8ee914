package app.tracker.scheduler;

/**
 * Schedules the tracker reminders of a baby profile: feeding (type 6030) and growth (5010, 5024,
 * 5030). The target is the receiver (alarms) or job service (jobs) that handles the reminder; it
 * gets the profile id, name, birth date and type as extras. A reminder is known by its profile and
 * type, so scheduling one again replaces it.
 */
public interface Scheduler {
    /** Schedules the reminder delayMillis from now. Callers pass 1 as count. */
    void schedule(Class<?> target, String profileId, String babyName, int type, long delayMillis, int count);

    /** Schedules the reminder at triggerAtMillis (epoch milliseconds). Callers pass 1 as count. */
    void scheduleJob(Class<?> target, String profileId, String babyName, String dob, int type, long triggerAtMillis, int count);

    void cancelJob(Class<?> target, String profileId, int type);

    boolean isJobScheduled(Class<?> target, String profileId, int type);
}
