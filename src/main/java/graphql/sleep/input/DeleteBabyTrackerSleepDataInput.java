/*
 * Names the sleep-data entry to delete by profileId and an optional sleepDate, and writes them
 * through a() to the given writer, sleepDate only when its b flag is set; Builder starts sleepDate
 * at d_2.a() and build() checks profileId first.
 */
package graphql.sleep.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

/**
 * Input of the DeleteSleepData mutation (schema type DeleteNorleRaSleepDataInput): the entry of a profile on a sleep date.
 */
public final class DeleteBabyTrackerSleepDataInput implements g_2 {
    public final String profileId;
    public final d_2<Integer> sleepDate;

    public DeleteBabyTrackerSleepDataInput(String profileId, d_2<Integer> sleepDate) {
        this.profileId = profileId;
        this.sleepDate = sleepDate;
    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("profileId", DeleteBabyTrackerSleepDataInput.this.profileId);
                // Unlike the add and update inputs, sleepDate here is wrapped, so it is left out
                // of the written input when b is false.
                if (DeleteBabyTrackerSleepDataInput.this.sleepDate.b) {
                    writer.a("sleepDate", DeleteBabyTrackerSleepDataInput.this.sleepDate.a);
                }
            }
        };
    }

    public static final class Builder {
        public String profileId;
        public d_2<Integer> sleepDate = d_2.a();

        public Builder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder sleepDate(Integer sleepDate) {
            this.sleepDate = d_2.a(sleepDate);
            return this;
        }

        public DeleteBabyTrackerSleepDataInput build() {
            // Only profileId is passed to the check.
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new DeleteBabyTrackerSleepDataInput(profileId, sleepDate);
        }
    }
}
