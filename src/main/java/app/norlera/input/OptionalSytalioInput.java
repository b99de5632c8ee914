/*
 * Carries an epoch value, a profile id and four d_2-wrapped strings (type, texture, colour and
 * notes), and hands them to an f_2 through the e returned by a(). The nested builder keeps each
 * optional string in its own d_2, which starts as d_2.a() and is replaced by d_2.a(value) when its
 * setter is called. build then passes all four wrappers to the constructor unchanged. The f_2
 * receives epochValue and profileId first, then each optional whose b flag is true, in the order
 * type, texture, colour, notes.
 */
package app.norlera.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

public final class OptionalSytalioInput implements g_2 {
    public final int epochValue ;
    public final String profileId;
    /**
     * Unlike SytalioInput, type here is wrapped in d_2 like the other optional fields, so a()
     * emits it only when its b flag is true.
     */
    public final d_2<String> type;
    public final d_2<String> texture;
    public final d_2<String> colour ;
    public final d_2<String> notes;

    public OptionalSytalioInput(int epochValue, String profileId, d_2<String> type, d_2<String> texture, d_2<String> colour, d_2<String> notes) {
        this.epochValue = epochValue;
        this.profileId = profileId;
        this.type = type;
        this.texture = texture;
        this.colour = colour;
        this.notes = notes;

    }

    @Override
    public e a() {
        return new e() {
            @Override
            public void a(f_2 writer) {
                writer.a("epochValue", epochValue);
                writer.a("profileId", profileId);

                // Optional values are only written when they were set
                if (type.b) {
                    writer.a("type", type.a );
                }

                if (texture.b) {
                    writer.a("texture", texture.a );
                }

                if (colour.b) {
                    writer.a("colour", colour.a );
                }

                if (notes.b) {
                    writer.a("notes", notes.a );
                }
            }
        };
    }

    public static final class OptionalSytalioInputBuilder {

        public int epochValue;
        public String profileId;

        /**
         * Each wrapper starts from d_2.a() rather than null, so the b checks in a() have an object
         * to read even when no setter ran.
         */
        public d_2<String> notesInput = d_2.a();
        public d_2<String> textureInput = d_2.a();
        public d_2<String> colourInput = d_2.a();
        public d_2<String> typeInput = d_2.a();

        public OptionalSytalioInputBuilder() {
        }

        public OptionalSytalioInputBuilder setEpochValue(int epochValue) {
            this.epochValue = epochValue;
            return this;
        }

        public OptionalSytalioInputBuilder setNotes(String notes) {
            this.notesInput = d_2.a(notes);
            return this;
        }

        public OptionalSytalioInputBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OptionalSytalioInputBuilder setTexture(String texture) {
            this.textureInput = d_2.a(texture);
            return this;
        }

        public OptionalSytalioInputBuilder setType(String type) {
            this.typeInput = d_2.a(type);
            return this;
        }

        public OptionalSytalioInputBuilder setColour(String colour) {
            this.colourInput = d_2.a(colour);
            return this;
        }

        /**
         * Only profileId goes through b.d.a.e.v.d_2.a. The four optional wrappers are passed as
         * they stand, and any whose setter was never called still holds its d_2.a() starting
         * value.
         */
        public OptionalSytalioInput build() {
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new OptionalSytalioInput( epochValue, profileId, typeInput,textureInput,colourInput, notesInput);
        }

    }
}
