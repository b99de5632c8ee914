/*
 * Holds one immutable growth record read from a GraphQL response: a type name, an integer epoch
 * value, a profile id, and optional height, weight, head size and notes. FIELDS lists the seven
 * response fields in a fixed order. The nested Mapper reads them by index into the constructor,
 * and GrowthDataMarshaller writes them back by the same indexes, so reading and writing share that
 * order. equals, hashCode and toString cover all seven fields, and the last two cache their first
 * result in volatile fields.
 */
package app.growth.mutation.fragment;

import b.d.a.e.c;
import b.d.a.e.m_2;
import b.d.a.e.o_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GrowthData2 implements c {
    /**
     * The fourth argument to each factory is Apollo's optional flag. The first three entries are
     * required and the last four may be absent, which matches the constructor: it checks only
     * __typename and profileId. Reordering or inserting entries shifts the indexes used by Mapper
     * and GrowthDataMarshaller.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()), ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()), ResponseField.forDouble("height", "height", null, true, Collections.emptyList()), ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()), ResponseField.forDouble("headSize", "headSize", null, true, Collections.emptyList()), ResponseField.forString("notes", "notes", null, true, Collections.emptyList())};
    /**
     * Wrapped with Collections.unmodifiableList, so add or set on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"NorleRaGrowth"}));
    // Lazily computed toString/hashCode results
    public volatile String toStringValue;
    public volatile int hashCodeValue;
    /**
     * hashCode writes hashCodeValue before it sets this flag. Because both are volatile, a thread
     * that sees the flag as true also sees the value. Two threads may still both compute the hash,
     * and they get the same number because every input field is final.
     */
    public volatile boolean hashCodeMemoized;
    public final String profileId;
    public final String typename;
    public final int epochValue;
    /**
     * These are boxed so a missing value can be null, while epochValue is a primitive int and
     * cannot be.
     */
    public final Double height;
    public final Double weight;
    public final Double headSize;
    public final String notes;

    public static final class Mapper implements m_2<GrowthData2> {
        @Override
        public GrowthData2 a(o_2 reader) {
            // Reads each FIELDS entry in constructor order, calling c for the string entries, b
            // for the int entry and a for the double entries. The reader must be an instance of
            // b.d.a.i.n.d_2, or the cast throws ClassCastException.
            return new GrowthData2(((b.d.a.i.n.d_2) reader).c(GrowthData2.FIELDS[0]), ((b.d.a.i.n.d_2) reader).b(GrowthData2.FIELDS[1]), ((b.d.a.i.n.d_2) reader).c(GrowthData2.FIELDS[2]), ((b.d.a.i.n.d_2) reader).a(GrowthData2.FIELDS[3]), ((b.d.a.i.n.d_2) reader).a(GrowthData2.FIELDS[4]), ((b.d.a.i.n.d_2) reader).a(GrowthData2.FIELDS[5]), ((b.d.a.i.n.d_2) reader).c(GrowthData2.FIELDS[6]));
        }
    }

    public GrowthData2(String __typename, int epochValue, String profileId, Double height, Double weight, Double headSize, String notes) {
        // Only the two required strings go through this check. height, weight, headSize and notes
        // are stored as given, null included.
        d_2.a(__typename, "__typename == null");
        this.typename = __typename;
        this.epochValue = epochValue;
        d_2.a(profileId, "profileId == null");
        this.profileId = profileId;
        this.height = height;
        this.weight = weight;
        this.headSize = headSize;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GrowthData2) {
            GrowthData2 growthData2 = (GrowthData2) obj;
            // typename and profileId are dereferenced directly, while each optional field treats
            // two nulls as equal. Double.equals counts NaN as equal to NaN and 0.0 as unequal to
            // -0.0, unlike ==.
            if (this.typename.equals(growthData2.typename) && this.epochValue == growthData2.epochValue && this.profileId.equals(growthData2.profileId) && ((this.height == null ? growthData2.height == null : this.height.equals(growthData2.height)) && ((this.weight == null ? growthData2.weight == null : this.weight.equals(growthData2.weight)) && ((this.headSize == null ? growthData2.headSize == null : this.headSize.equals(growthData2.headSize)) && (this.notes == null ? growthData2.notes == null : this.notes.equals(growthData2.notes)))))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // Each field is folded in as h = (h * 1000003) ^ fieldHash in the same order as
            // equals, starting from typename.hashCode() ^ 1000003. Int overflow wraps silently. A
            // null optional field contributes 0, so when height is null the step after d =
            // this.height leaves the running value unchanged.
            int hashCode = (((this.epochValue ^ ((this.typename.hashCode() ^ 1000003) * 1000003)) * 1000003) ^ this.profileId.hashCode()) * 1000003;
            Double d = this.height;
            int i = 0;
            int intValue = (d == null ? 0 : d.hashCode()) ^ hashCode;
            d = this.weight;
            intValue = (d == null ? 0 : d.hashCode()) ^ (intValue * 1000003);
            d = this.headSize;
            intValue = (d == null ? 0 : d.hashCode()) ^ (intValue * 1000003);
            String str = this.notes;
            if (str != null) {
                i = str.hashCode();
            }
            // notes is folded in last: its hash, held in i and 0 when notes is null, is XORed in
            // after one more multiply.
            this.hashCodeValue = (intValue * 1000003) ^ i;
            this.hashCodeMemoized = true;
        }
        return this.hashCodeValue;
    }

    @Override
    public String toString() {
        // Built once and then cached. Every field is final, so the cached text cannot go stale.
        // Concurrent first calls may each build a string, and the last write wins.
        if (this.toStringValue == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("GrowthData{__typename=");
            stringBuilder.append(this.typename);
            stringBuilder.append(", epochValue=");
            stringBuilder.append(this.epochValue);
            stringBuilder.append(", profileId=");
            stringBuilder.append(this.profileId);
            stringBuilder.append(", height=");
            stringBuilder.append(this.height);
            stringBuilder.append(", weight=");
            stringBuilder.append(this.weight);
            stringBuilder.append(", headSize=");
            stringBuilder.append(this.headSize);
            stringBuilder.append(", notes=");
            this.toStringValue = stringBuilder.append(this.notes).append("").toString();
        }
        return this.toStringValue;
    }
}
