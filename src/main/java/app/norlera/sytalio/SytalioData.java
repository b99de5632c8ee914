/*
 * Holds one NorleRaSytalio response object as immutable fields and maps it from a response reader.
 * FIELDS lists the seven selected fields by position. SytalioDataMapper reads them in that order
 * through a b.d.a.i.n.d_2 reader, using c for the strings and b for the int, and passes them to
 * the constructor. equals, hashCode and toString cover all seven fields, and the last two are
 * cached in volatile fields after first use.
 */
package app.norlera.sytalio;

import b.d.a.e.c;
import b.d.a.e.m_2;
import b.d.a.e.o_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SytalioData implements c {
    /**
     * The mapper here and SytalioDataMarshaller index this array from 0 to 6, so inserting or
     * reordering an entry shifts every read and write. The constructor takes colour before texture
     * to match positions 4 and 5. __typename, epochValue, profileId and type are marked
     * non-optional, while colour, texture and notes are optional.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
            ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList()),
            ResponseField.forString("colour", "colour", null, true, Collections.emptyList()),
            ResponseField.forString("texture", "texture", null, true, Collections.emptyList()),

            ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };



    public final String __typename;

    public final  int epochValue;

    public final  String profileId;

    public final  String type;

    public final String colour;

    public final String texture;

    public final String notes;
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    /**
     * A fragment mapper can test a conditional type against this list, as PumpingFragmentsMapper
     * does with PumpingData2's list.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "NorleRaSytalio"
    ));

    /**
     * __typename, profileId and type go through d_2.a with their messages; colour, texture and
     * notes are stored as given and may be null.
     */
    public SytalioData(final  String __typename, final int epochValue, final String profileId, final String type,  final String colour,  final String texture, final  String notes) {
        this.__typename = (String) d_2.a(__typename, "__typename == null");
        this.epochValue = epochValue;
        this.profileId = (String) d_2.a(profileId, "profileId == null");
        this.type = (String) d_2.a(type, "type == null");
        this.colour = colour;
        this.texture = texture;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SytalioData) {
            SytalioData that = (SytalioData) o;
            // The nullable strings count as equal when both are null; the required ones are
            // compared with equals directly, and epochValue with ==.
            return this.__typename.equals(that.__typename) && this.epochValue == that.epochValue && this.profileId.equals(that.profileId) && this.type.equals(that.type) && (this.colour == null ? that.colour == null : this.colour.equals(that.colour)) && (this.texture == null ? that.texture == null : this.texture.equals(that.texture)) && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seven rounds of multiplying by 1000003 and then XORing, one round per field in FIELDS
        // order. epochValue is XORed as its raw int, and a null optional field contributes 0.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.epochValue;
            h *= 1000003;
            h ^= this.profileId.hashCode();
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= (colour == null) ? 0 : this.colour.hashCode();
            h *= 1000003;
            h ^= (texture == null) ? 0 : this.texture.hashCode();
            h *= 1000003;

            h ^= (notes == null) ? 0 : this.notes.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "SytalioData{"
                    + "__typename=" + this.__typename + ", "
                    + "epochValue=" + this.epochValue + ", "
                    + "profileId=" + this.profileId + ", "
                    + "type=" + this.type + ", "
                    + "colour=" + this.colour + ", "
                    + "texture=" + this.texture + ", "
                    + "notes=" + this.notes
                    + "}";
        }
        // The string is built once from final fields, so a cached copy never goes stale.
        return this.cachedToString;
    }

    public static final class SytalioDataMapper implements m_2<SytalioData> {
        @Override
        public SytalioData a(o_2 responseReader) {
            final b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
            final String __typename = reader.c(FIELDS[0]);
            final int epochValue = reader.b(FIELDS[1]);
            final String profileId = reader.c(FIELDS[2]);
            final String type = reader.c(FIELDS[3]);
            final String colour = reader.c(FIELDS[4]);
            final String texture = reader.c(FIELDS[5]);
            final String notes = reader.c(FIELDS[6]);

            return new SytalioData(__typename, epochValue, profileId, type, colour, texture, notes
            );
        }
    }
}
