/*
 * Immutable response model for one pumping record. FIELDS describes the seven response fields in
 * order, and Mapper reads them from an o_2 by position into a new PumpingData2. The constructor
 * rejects a null typename or userId, while the four optional values may be null. equals compares
 * every field, treating two nulls as equal, and hashCode and toString compute their results once
 * and cache them in volatile fields for later calls.
 */
package app.pumping.model;

import b.d.a.e.c;
import b.d.a.e.m_2;
import b.d.a.e.o_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PumpingData2 implements c {
  /**
   * Order matters: Mapper and PumpingDataMarshaller address these entries by index 0 to 6, so
   * inserting or reordering one shifts every later field. The boolean marks a field as optional;
   * only notes, leftQuantity, rightQuantity and totalTime are.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
    ResponseField.forString("userId", "userId", null, false, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
    ResponseField.forDouble("leftQuantity", "leftQuantity", null, true, Collections.emptyList()),
    ResponseField.forDouble("rightQuantity", "rightQuantity", null, true, Collections.emptyList()),
    ResponseField.forInt("totalTime", "totalTime", null, true, Collections.emptyList())
  };

  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "NorleRaPumping"
  ));

  public final String typename;
  public final int epochValue;
  public final String userId;
  public final String notes;
  public final Double leftQuantity;
  public final Double rightQuantity;
  public final Integer totalTime;
  /**
   * Caches filled lazily by toString and hashCode; every data field is final, so a cached result
   * never goes stale.
   */
  public volatile String cachedToString;
  public volatile int cachedHashCode;
  public volatile boolean hashCodeComputed;

  public PumpingData2(
    String typename,
    int epochValue,
    String userId,
    String notes,
    Double leftQuantity,
    Double rightQuantity,
    Integer totalTime) {
    d_2.a(typename, "__typename == null");
    this.typename = typename;
    this.epochValue = epochValue;
    d_2.a(userId, "userId == null");
    this.userId = userId;
    this.notes = notes;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.totalTime = totalTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PumpingData2) {
      PumpingData2 that = (PumpingData2) o;
      // typename and userId are compared directly because the constructor guarantees they are
      // non-null; the optional fields use a null-aware comparison.
      return this.typename.equals(that.typename)
       && this.epochValue == that.epochValue
       && this.userId.equals(that.userId)
       && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
       && ((this.leftQuantity == null) ? (that.leftQuantity == null) : this.leftQuantity.equals(that.leftQuantity))
       && ((this.rightQuantity == null) ? (that.rightQuantity == null) : this.rightQuantity.equals(that.rightQuantity))
       && ((this.totalTime == null) ? (that.totalTime == null) : this.totalTime.equals(that.totalTime));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two threads may both compute h, but from the same final fields they get the same value.
    // cachedHashCode is stored before hashCodeComputed, so a thread that sees the flag true also
    // sees the hash. Each step multiplies by 1000003 then XORs a field hash, a null field giving
    // 0.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.epochValue;
      h *= 1000003;
      h ^= this.userId.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      h *= 1000003;
      h ^= (leftQuantity == null) ? 0 : leftQuantity.hashCode();
      h *= 1000003;
      h ^= (rightQuantity == null) ? 0 : rightQuantity.hashCode();
      h *= 1000003;
      h ^= (totalTime == null) ? 0 : totalTime.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("PumpingData{")
        .append("__typename=").append(typename).append(", ")
        .append("epochValue=").append(epochValue).append(", ")
        .append("userId=").append(userId).append(", ")
        .append("notes=").append(notes).append(", ")
        .append("leftQuantity=").append(leftQuantity).append(", ")
        .append("rightQuantity=").append(rightQuantity).append(", ")
        .append("totalTime=").append(totalTime)
      .append("}");
      cachedToString = builder.toString();
    }
    return cachedToString;
  }

  public static final class Mapper implements m_2<PumpingData2> {
    @Override
    public PumpingData2 a(o_2 reader) {
      // Reads each value with the FIELDS entry at the same position as its constructor argument;
      // fieldReader.a serves the two Double fields and b both integer fields.
      final b.d.a.i.n.d_2 fieldReader = (b.d.a.i.n.d_2) reader;
      final String typename = fieldReader.c(FIELDS[0]);
      final int epochValue = fieldReader.b(FIELDS[1]);
      final String userId = fieldReader.c(FIELDS[2]);
      final String notes = fieldReader.c(FIELDS[3]);
      final Double leftQuantity = fieldReader.a(FIELDS[4]);
      final Double rightQuantity = fieldReader.a(FIELDS[5]);
      final Integer totalTime = fieldReader.b(FIELDS[6]);
      return new PumpingData2(typename, epochValue, userId, notes, leftQuantity, rightQuantity, totalTime);
    }
  }
}
