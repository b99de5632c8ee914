/*
 * Carries the changed values of one sleep-data entry, keyed by profileId and sleepDate, and writes
 * them via a() to the writer it receives: the two key fields every time, and each of sleepData,
 * avgBreathRate, avgHeartRate and sleepMetaData only when its b flag is true. The Builder fills
 * these, defaulting each optional field to d_2.a(), and build() checks profileId before
 * constructing.
 */
package graphql.sleep.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

/**
 * Input of the UpdateSleepData mutation (schema type UpdateNorleRaSleepDataInput). sleepMetaData is AWSJSON text.
 */
public final class UpdateBabyTrackerSleepDataInput implements g_2 {
    public final String profileId;
    public final int sleepDate;
    public final d_2<String> sleepData;
    public final d_2<String> avgBreathRate;
    public final d_2<String> avgHeartRate;
    public final d_2<String> sleepMetaData;

    public UpdateBabyTrackerSleepDataInput(String profileId, int sleepDate, d_2<String> sleepData, d_2<String> avgBreathRate, d_2<String> avgHeartRate, d_2<String> sleepMetaData) {
        this.profileId = profileId;
        this.sleepDate = sleepDate;
        this.sleepData = sleepData;
        this.avgBreathRate = avgBreathRate;
        this.avgHeartRate = avgHeartRate;
        this.sleepMetaData = sleepMetaData;
    }

    @Override
    public e a() {
        // Each call returns a fresh writing object bound to this instance's final fields.
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("profileId", UpdateBabyTrackerSleepDataInput.this.profileId);
                // sleepDate has no b flag to test; an unset Builder sleepDate goes out as 0.
                writer.a("sleepDate", Integer.valueOf(UpdateBabyTrackerSleepDataInput.this.sleepDate));
                // With b false, sleepData's key is not written, so the written input carries only
                // the optional fields that were set.
                if (UpdateBabyTrackerSleepDataInput.this.sleepData.b) {
                    writer.a("sleepData", UpdateBabyTrackerSleepDataInput.this.sleepData.a);
                }
                if (UpdateBabyTrackerSleepDataInput.this.avgBreathRate.b) {
                    writer.a("avgBreathRate", UpdateBabyTrackerSleepDataInput.this.avgBreathRate.a);
                }
                if (UpdateBabyTrackerSleepDataInput.this.avgHeartRate.b) {
                    writer.a("avgHeartRate", UpdateBabyTrackerSleepDataInput.this.avgHeartRate.a);
                }
                if (UpdateBabyTrackerSleepDataInput.this.sleepMetaData.b) {
                    writer.a("sleepMetaData", UpdateBabyTrackerSleepDataInput.this.sleepMetaData.a);
                }
            }
        };
    }

    public static final class Builder {
        public String profileId;
        public int sleepDate;
        /**
         * Until its setter runs, each optional field holds d_2.a(); a later call to the same
         * setter overwrites the earlier value.
         */
        public d_2<String> sleepData = d_2.a();
        public d_2<String> avgBreathRate = d_2.a();
        public d_2<String> avgHeartRate = d_2.a();
        public d_2<String> sleepMetaData = d_2.a();

        public Builder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder sleepDate(int sleepDate) {
            this.sleepDate = sleepDate;
            return this;
        }

        public Builder sleepData(String sleepData) {
            this.sleepData = d_2.a(sleepData);
            return this;
        }

        public Builder avgBreathRate(String avgBreathRate) {
            this.avgBreathRate = d_2.a(avgBreathRate);
            return this;
        }

        public Builder avgHeartRate(String avgHeartRate) {
            this.avgHeartRate = d_2.a(avgHeartRate);
            return this;
        }

        public Builder sleepMetaData(String sleepMetaData) {
            this.sleepMetaData = d_2.a(sleepMetaData);
            return this;
        }

        public UpdateBabyTrackerSleepDataInput build() {
            // profileId alone is passed to the check with "profileId == null"; the other fields
            // reach the constructor unchecked.
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new UpdateBabyTrackerSleepDataInput(profileId, sleepDate, sleepData, avgBreathRate, avgHeartRate, sleepMetaData);
        }
    }
}
