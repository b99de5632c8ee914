/*
 * Holds an epoch value and a profile id and writes both, in that order, to the writer passed to
 * a()'s result; the builder fills them in one at a time.
 */
package app.growth.input;

import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;
import b.d.a.e.v.d_2;

public final class EpochInput implements g_2 {

    public final int epochValue;
    public final String profileId;

    public EpochInput(int epochValue, String profileId){
        this.epochValue =epochValue;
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

    public static final class EpochInputBuilder {
        public int epochValue;
        public String profileId;

        public EpochInputBuilder(){}

        public EpochInputBuilder setEpochValue(int epochValue){
            this.epochValue=epochValue;
            return this;
        }

        public EpochInputBuilder setProfileId(String profileId){
            this.profileId=profileId;
            return this;
        }


        /**
         * epochValue is a plain int that defaults to 0, so a builder that never calls
         * setEpochValue builds an input with epochValue 0.
         */
        public EpochInput build(){
            d_2.a(profileId, "profileId == null");
            return new EpochInput(epochValue,profileId);
        }
    }


}
