/*
 * Asks for a profile's sleep-data entries from sleepDateFrom to sleepDateTo, writing those three
 * values through a() every time and scanIndexForward only when its b flag is set. Builder collects
 * them, starting scanIndexForward at d_2.a(), and build() checks profileId before making the
 * input.
 */
package graphql.sleep.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

/**
 * Input of the GetSleepDataForProfileByDate query (schema type ListNorleRaSleepDataInputWithDate): a profile's entries between two sleep dates.
 */
public final class ListBabyTrackerSleepDataInputWithDate implements g_2 {
    public final String profileId;
    public final int sleepDateFrom;
    public final int sleepDateTo;
    public final d_2<Boolean> scanIndexForward;

    public ListBabyTrackerSleepDataInputWithDate(String profileId, int sleepDateFrom, int sleepDateTo, d_2<Boolean> scanIndexForward) {
        this.profileId = profileId;
        this.sleepDateFrom = sleepDateFrom;
        this.sleepDateTo = sleepDateTo;
        this.scanIndexForward = scanIndexForward;
    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("profileId", ListBabyTrackerSleepDataInputWithDate.this.profileId);
                // Both bounds are always written; a bound never set on the Builder is 0, so
                // setting only sleepDateTo(20) writes a range from 0 to 20.
                writer.a("sleepDateFrom", Integer.valueOf(ListBabyTrackerSleepDataInputWithDate.this.sleepDateFrom));
                writer.a("sleepDateTo", Integer.valueOf(ListBabyTrackerSleepDataInputWithDate.this.sleepDateTo));
                // With b false no scanIndexForward key is written.
                if (ListBabyTrackerSleepDataInputWithDate.this.scanIndexForward.b) {
                    writer.a("scanIndexForward", ListBabyTrackerSleepDataInputWithDate.this.scanIndexForward.a);
                }
            }
        };
    }

    public static final class Builder {
        public String profileId;
        public int sleepDateFrom;
        public int sleepDateTo;
        public d_2<Boolean> scanIndexForward = d_2.a();

        public Builder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder sleepDateFrom(int sleepDateFrom) {
            this.sleepDateFrom = sleepDateFrom;
            return this;
        }

        public Builder sleepDateTo(int sleepDateTo) {
            this.sleepDateTo = sleepDateTo;
            return this;
        }

        public Builder scanIndexForward(Boolean scanIndexForward) {
            // Wraps the given Boolean with d_2.a, replacing the d_2.a() default.
            this.scanIndexForward = d_2.a(scanIndexForward);
            return this;
        }

        public ListBabyTrackerSleepDataInputWithDate build() {
            // Only profileId is checked; the two bounds pass as given, in whatever order.
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new ListBabyTrackerSleepDataInputWithDate(profileId, sleepDateFrom, sleepDateTo, scanIndexForward);
        }
    }
}
