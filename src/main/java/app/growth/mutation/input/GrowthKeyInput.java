/*
 * Identifies one growth record by epoch value and profile id for a mutation. Its Builder checks
 * profileId before construction, and a() returns a writer that emits both keys, boxing epochValue
 * with Integer.valueOf.
 */
package app.growth.mutation.input;

import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;
import b.d.a.e.v.d_2;

public final class GrowthKeyInput implements g_2 {
    public final int epochValue;
    public final String profileId;

    public static final class Builder {
        /**
         * Defaults to 0 if setEpochValue is never called, and build() checks only profileId.
         */
        public int epochValue;
        public String profileId;

        public Builder setEpochValue(int epochValue) {
            this.epochValue = epochValue;
            return this;
        }

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GrowthKeyInput build() {
            d_2.a(this.profileId, "profileId == null");
            return new GrowthKeyInput(this.epochValue, this.profileId);
        }
    }

    public GrowthKeyInput(int epochValue, String profileId) {
        this.epochValue = epochValue;
        this.profileId = profileId;
    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("epochValue", Integer.valueOf(GrowthKeyInput.this.epochValue));
                writer.a("profileId", GrowthKeyInput.this.profileId);
            }
        };
    }
}
