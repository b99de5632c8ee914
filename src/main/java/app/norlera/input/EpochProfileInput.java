/*
 * Holds an int epoch value and a profile id as an immutable g_2 value, assembled through the
 * nested builder. Its a() returns an anonymous e that passes both values to the f_2 it is given,
 * under the keys "epochValue" and "profileId".
 */
package app.norlera.input;

import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;
import b.d.a.e.v.d_2;

public final class EpochProfileInput implements g_2 {
    public final int epochValue ;
    public final String profileId;

    public EpochProfileInput(int epochValue, String profileId) {
        this.epochValue = epochValue;
        this.profileId = profileId;

    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("epochValue", epochValue);
                writer.a("profileId", profileId);

            }
        };
    }

    public static final class EpochProfileInputBuilder {

        public int epochValue;
        public String profileId;

        public EpochProfileInputBuilder() {
        }

        public EpochProfileInputBuilder setEpochValue(int epochValue) {
            this.epochValue = epochValue;
            return this;
        }



        public EpochProfileInputBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }



        /**
         * The builder's profileId starts as null and its epochValue as 0, so build passes
         * profileId with its message to d_2.a before constructing; an epoch value that was never
         * set goes through as 0.
         */
        public EpochProfileInput build() {
            d_2.a(profileId, "profileId == null");
            return new EpochProfileInput( epochValue, profileId);
        }

    }
}
