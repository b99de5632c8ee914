/*
 * Holds the input for creating a growth entry and writes it field by field to the writer given to
 * the object from a(), which AddGrowthMutation.Variables nests under "input". epochValue,
 * profileId and type are plain values written on every call. The other seven fields are d_2
 * wrappers written only when their b flag is true. GrowthInputBuilder starts those seven at
 * d_2.a(), replaces one with d_2.a(value) when its setter is called, and build then creates the
 * input.
 */
package app.growth.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

public final class GrowthInput implements g_2 {

    public final int epochValue;
    public final String profileId;
    /**
     * Precondition: none of the seven d_2 fields may be null, because a() reads their b flag
     * directly; the builder starts each one from d_2.a().
     */
    public final d_2<String> notes;
    public final d_2<String> quantity;
    public final d_2<String> response;

    public final String type;
    public final d_2<String> subType;
    public final d_2<Integer> totalTime;
    public final d_2<Integer> totalTimeLeft;
    public final d_2<Integer> totalTimeRight;

    public GrowthInput(int epochValue, String profileId, d_2<String> notes, d_2<String>  quantity, d_2<String>response, String type, d_2<String> subType,d_2<Integer> totalTime, d_2<Integer> totalTimeLeft, d_2<Integer> totalTimeRight){
        this.epochValue =epochValue;
        this.profileId = profileId;

        this.notes =notes;
        this.quantity =quantity;
        this.response = response;

        this.type = type;
        this.subType= subType;

        this.totalTime= totalTime;
        this.totalTimeLeft= totalTimeLeft;
        this.totalTimeRight= totalTimeRight;
    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                // Fields are written in a fixed order: epochValue, profileId, notes, quantity,
                // response, type, subType, then the three times. epochValue goes out even when
                // never set, for example as 0 from a builder that skipped setEpochValue.
                writer.a("epochValue", epochValue);
                writer.a("profileId", profileId);
                // optional values are only written when they were set
                if (notes.b) {
                    writer.a("notes", notes.a);
                }
                if (quantity.b) {
                    writer.a("quantity", quantity.a);
                }

                if (response.b) {
                    writer.a("response", response.a);
                }

                // type is required and is written on every call, between response and subType,
                // whatever the optional fields hold.
                writer.a("type", type);

                if (subType.b) {
                    writer.a("subType", subType.a);
                }

                if (totalTime.b) {
                    writer.a("totalTime", totalTime.a);
                }
                if (totalTimeLeft.b) {
                    writer.a("totalTimeLeft", totalTimeLeft.a);
                }
                if (totalTimeRight.b) {
                    writer.a("totalTimeRight", totalTimeRight.a);
                }


            }
        };
    }

    /**
     * Setters return this for chaining and may be called in any order or more than once; for each
     * field the last call wins.
     */
    public static final class GrowthInputBuilder {
        public int epochValue;
        public String profileId;
        public d_2<String> notes = d_2.a();
        public d_2<String> quantity = d_2.a();
        public d_2<String> response = d_2.a();

        public String type;
        public d_2<String> subType = d_2.a();
        public d_2<Integer> totalTime = d_2.a();
        public d_2<Integer> totalTimeLeft = d_2.a();;
        public d_2<Integer> totalTimeRight = d_2.a();;

        public GrowthInputBuilder(){}

        /**
         * epochValue has no wrapper, so it cannot be left out and defaults to 0 if never set.
         */
        public GrowthInputBuilder setEpochValue(int epochValue){
            this.epochValue=epochValue;
            return this;
        }

        public GrowthInputBuilder setProfileId(String profileId){
            this.profileId=profileId;
            return this;
        }

        /**
         * Each optional setter replaces the d_2.a() default with d_2.a(value); no setter puts the
         * default back.
         */
        public GrowthInputBuilder setQuantity(String quantity){
            this.quantity=d_2.a(quantity);
            return this;
        }
        public GrowthInputBuilder setResponse(String response){
            this.response=d_2.a(response);
            return this;
        }
        public GrowthInputBuilder setSubType(String subType){
            this.subType=d_2.a(subType);
            return this;
        }
        public GrowthInputBuilder setType(String type){
            this.type=type;
            return this;
        }
        public GrowthInputBuilder setNotes(String notes){
            this.notes=d_2.a(notes);
            return this;
        }
        public GrowthInputBuilder setTotalTimeLeft(Integer totalTimeLeft){
            this.totalTimeLeft=d_2.a(totalTimeLeft);
            return this;
        }
        public GrowthInputBuilder setTotalTimeRight(Integer totalTimeRight){
            this.totalTimeRight=d_2.a(totalTimeRight);
            return this;
        }

        public GrowthInputBuilder setTotalTime(Integer totalTime){
            this.totalTime=d_2.a(totalTime);
            return this;
        }

        /**
         * Only profileId and type are passed to the check. epochValue is an int and needs none,
         * and unset optional fields keep their d_2.a() defaults.
         */
        public GrowthInput build(){
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            b.d.a.e.v.d_2.a(type,"type == null");
            return new GrowthInput(epochValue,profileId,notes,quantity,response,type,subType,totalTime,totalTimeLeft,totalTimeRight);
        }
    }


}
