/*
 * Carries the variables for updating a growth record and hands them to a writer. Builder seeds
 * each optional field with d_2.a() and swaps in d_2.a(value) whenever a setter runs, so the last
 * call wins. build() checks profileId before constructing. The writer from a() always emits
 * epochValue and profileId, and emits each optional key with the wrapper's a value only when its b
 * flag is set.
 */
package app.growth.mutation.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

public final class GrowthUpdateInput implements g_2 {
    public final int epochValue;
    public final d_2<Double> height;
    public final d_2<Double> headSize;
    public final d_2<String> notes;
    public final String profileId;
    public final d_2<Double> weight;

    public static final class Builder {
        /**
         * A primitive that stays 0 if no setter call is made. Nothing in build() rejects that
         * value.
         */
        public int epochValue;
        public d_2<Double> height = d_2.a();
        public d_2<Double> headSize = d_2.a();
        public d_2<String> notes = d_2.a();
        public String profileId;
        public d_2<Double> weight = d_2.a();

        public Builder setEpochValue(int epochValue) {
            this.epochValue = epochValue;
            return this;
        }

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /**
         * A null height is still wrapped with d_2.a(height), so calling the setter always replaces
         * the starting wrapper.
         */
        public Builder setHeight(Double height) {
            this.height = d_2.a(height);
            return this;
        }

        public Builder setWeight(Double weight) {
            this.weight = d_2.a(weight);
            return this;
        }

        public Builder setHeadSize(Double headSize) {
            this.headSize = d_2.a(headSize);
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = d_2.a(notes);
            return this;
        }

        public GrowthUpdateInput build() {
            // Direct constructor calls bypass this check. Any null wrapper passed that way makes
            // the writer in a() throw NullPointerException when it reads .b.
            b.d.a.e.v.d_2.a(this.profileId, "profileId == null");
            return new GrowthUpdateInput(this.epochValue, this.profileId, this.height, this.weight, this.headSize, this.notes);
        }
    }

    public GrowthUpdateInput(int epochValue, String profileId, d_2<Double> height, d_2<Double> weight, d_2<Double> headSize, d_2<String> notes) {
        this.epochValue = epochValue;
        this.profileId = profileId;
        this.height = height;
        this.weight = weight;
        this.headSize = headSize;
        this.notes = notes;
    }

    @Override
    public e a() {
        // The writer reads the enclosing object's final fields when it runs, so repeated calls
        // emit the same keys and values.
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("epochValue", Integer.valueOf(GrowthUpdateInput.this.epochValue));
                writer.a("profileId", GrowthUpdateInput.this.profileId);
                if (GrowthUpdateInput.this.height.b) {
                    writer.a("height", GrowthUpdateInput.this.height.a);
                }
                if (GrowthUpdateInput.this.weight.b) {
                    writer.a("weight", GrowthUpdateInput.this.weight.a);
                }
                if (GrowthUpdateInput.this.headSize.b) {
                    writer.a("headSize", GrowthUpdateInput.this.headSize.a);
                }
                if (GrowthUpdateInput.this.notes.b) {
                    writer.a("notes", GrowthUpdateInput.this.notes.a);
                }
            }
        };
    }
}
