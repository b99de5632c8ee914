/*
 * Holds one feeding record read from a GraphQL response as an immutable value whose eleven fields
 * mirror the entries of RESPONSE_FIELDS. FeedingDataMapper reads those entries by index and hands
 * them to the constructor, and FeedingDataMarshaller writes them back by the same indices, so both
 * depend on the array order. equals, hashCode and toString cover every field, and hashCode and
 * toString cache their result in volatile fields on first use.
 */
package app.feeding.fragment;

import b.d.a.e.c;
import b.d.a.e.m_2;
import b.d.a.e.o_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedingData2 implements c {

    /**
     * Position matters: indices 0 to 10 are what the mapper reads and the marshaller writes, so
     * inserting or reordering an entry shifts both. The fourth argument is Apollo's optional flag,
     * and the entries marked true are exactly the fields that equals and hashCode treat as
     * nullable.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
            ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
            ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
            ResponseField.forString("quantity", "quantity", null, true, Collections.emptyList()),
            ResponseField.forString("response", "response", null, true, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList()),
            ResponseField.forString("subType", "subType", null, true, Collections.emptyList()),
            ResponseField.forInt("totalTime", "totalTime", null, true, Collections.emptyList()),
            ResponseField.forInt("totalTimeLeft", "totalTimeLeft", null, true, Collections.emptyList()),
            ResponseField.forInt("totalTimeRight", "totalTimeRight", null, true, Collections.emptyList())
    };
    /**
     * FragmentsMapper in UpdateFeedingMutation runs FeedingDataMapper only when the incoming type
     * condition is in this list.
     */
    public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("NorleRaFeeding"));

    public final String typename;

    public final int epochValue;

    public final String profileId;

    public final String notes;

    public final String quantity;

    public final String response;

    public final String type;

    public final String subType;

    public final Integer totalTime;

    public final Integer totalTimeLeft;

    public final Integer totalTimeRight;

    /**
     * Null means toString has not run yet. Because the fields are final, the cached text never
     * goes stale.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Set only after $hashCode is written, and both are volatile, so a thread that reads true also
     * sees the stored hash. Two threads racing may both compute it, which does no harm because the
     * result is the same.
     */
    public volatile boolean $hashCodeMemoized;

    /**
     * typename, profileId and type pass through d_2.a with a message naming the field, which
     * matches the non-optional entries in RESPONSE_FIELDS. The other fields are stored as given,
     * including null.
     */
    public FeedingData2(String typename, int epochValue, String profileId, String notes, String quantity, String response, String type, String subType, Integer totalTime, Integer totalTimeLeft, Integer totalTimeRight) {
        this.typename = d_2.a(typename, "__typename == null");
        this.epochValue = epochValue;
        this.profileId = d_2.a(profileId, "profileId == null");
        this.notes = notes;
        this.quantity = quantity;
        this.response = response;
        this.type = d_2.a(type, "type == null");
        this.subType = subType;
        this.totalTime = totalTime;
        this.totalTimeLeft = totalTimeLeft;
        this.totalTimeRight = totalTimeRight;
    }

    @Override
    public String toString() {
        if ($toString == null) {
            // Built on the first call and then reused. Two racing threads may each build it, but
            // the strings come out identical.
            $toString = new StringBuilder("FeedingData{")
                    .append("__typename=").append(typename).append(", ")
                    .append("epochValue=").append(epochValue).append(", ")
                    .append("profileId=").append(profileId).append(", ")
                    .append("notes=").append(notes).append(", ")
                    .append("quantity=").append(quantity).append(", ")
                    .append("response=").append(response).append(", ")
                    .append("type=").append(type).append(", ")
                    .append("subType=").append(subType).append(", ")
                    .append("totalTime=").append(totalTime).append(", ")
                    .append("totalTimeLeft=").append(totalTimeLeft).append(", ")
                    .append("totalTimeRight=").append(totalTimeRight)
                    .append("}")
                    .toString();
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedingData2) {
            FeedingData2 that = (FeedingData2) o;
            // typename, profileId and type are compared without null guards and rely on being
            // non-null. Every other reference field uses a null-aware comparison in which two
            // nulls count as equal.
            return this.typename.equals(that.typename)
                    && this.epochValue == that.epochValue
                    && this.profileId.equals(that.profileId)
                    && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
                    && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
                    && ((this.response == null) ? (that.response == null) : this.response.equals(that.response))
                    && this.type.equals(that.type)
                    && ((this.subType == null) ? (that.subType == null) : this.subType.equals(that.subType))
                    && ((this.totalTime == null) ? (that.totalTime == null) : this.totalTime.equals(that.totalTime))
                    && ((this.totalTimeLeft == null) ? (that.totalTimeLeft == null) : this.totalTimeLeft.equals(that.totalTimeLeft))
                    && ((this.totalTimeRight == null) ? (that.totalTimeRight == null) : this.totalTimeRight.equals(that.totalTimeRight));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Each step multiplies by 1000003 and XORs in the next field, in RESPONSE_FIELDS
            // order, and int overflow simply wraps. The first step gives 1 * 1000003 = 1000003
            // before typename's hash is mixed in. A null optional field contributes 0.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= epochValue;
            h *= 1000003;
            h ^= profileId.hashCode();
            h *= 1000003;
            h ^= (notes == null) ? 0 : notes.hashCode();
            h *= 1000003;
            h ^= (quantity == null) ? 0 : quantity.hashCode();
            h *= 1000003;
            h ^= (response == null) ? 0 : response.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= (subType == null) ? 0 : subType.hashCode();
            h *= 1000003;
            h ^= (totalTime == null) ? 0 : totalTime.hashCode();
            h *= 1000003;
            h ^= (totalTimeLeft == null) ? 0 : totalTimeLeft.hashCode();
            h *= 1000003;
            h ^= (totalTimeRight == null) ? 0 : totalTimeRight.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Reads the fields in index order, strings through reader.c and numbers through reader.b, then
     * passes them to the constructor in the same order.
     */
    public static final class FeedingDataMapper implements m_2<FeedingData2> {
        @Override
        public FeedingData2 a(o_2 responseReader) {
            // A reader of any other o_2 class makes this cast throw ClassCastException.
            final b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
            final String typename = reader.c(RESPONSE_FIELDS[0]);
            final int epochValue = reader.b(RESPONSE_FIELDS[1]);
            final String profileId = reader.c(RESPONSE_FIELDS[2]);
            final String notes = reader.c(RESPONSE_FIELDS[3]);
            final String quantity = reader.c(RESPONSE_FIELDS[4]);
            final String response = reader.c(RESPONSE_FIELDS[5]);
            final String type = reader.c(RESPONSE_FIELDS[6]);
            final String subType = reader.c(RESPONSE_FIELDS[7]);
            final Integer totalTime = reader.b(RESPONSE_FIELDS[8]);
            final Integer totalTimeLeft = reader.b(RESPONSE_FIELDS[9]);
            final Integer totalTimeRight = reader.b(RESPONSE_FIELDS[10]);
            return new FeedingData2(typename, epochValue, profileId, notes, quantity, response, type, subType, totalTime, totalTimeLeft, totalTimeRight);
        }
    }
}
