/*
 * Holds one parsed sleep record as final fields and builds it from a GraphQL response. FIELDS
 * fixes the names, types, nullability and order of the seven fields. Mapper reads the fields in
 * that order and passes them to the constructor, and SleepDataMarshaller writes them back by the
 * same indexes. equals and hashCode cover all seven fields, and hashCode and toString cache their
 * result after first use.
 */
package app.sleep.fragment;

import b.d.a.e.c;
import b.d.a.e.m_2;
import b.d.a.e.o_2;
import b.d.a.e.v.d_2;

import norlera.sleepdata.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SleepData implements c {
  /**
   * Mapper and SleepDataMarshaller use indexes 0 to 6 directly, so inserting or reordering an
   * entry shifts every later field in both. sleepMetaData, avgBreathRate and avgHeartRate are
   * optional and the rest are required. sleepMetaData is a custom scalar, decoded through an
   * adapter instead of being read as a plain string.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("profileId", "profileId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("sleepDate", "sleepDate", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("sleepMetaData", "sleepMetaData", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avgBreathRate", "avgBreathRate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avgHeartRate", "avgHeartRate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sleepData", "sleepData", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The only type name this fragment applies to; Fragments.Mapper parses SleepData only when the
   * response's concrete type is in this list.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("NorleRaSleepData"));

  public final String __typename;

  public final String profileId;

  /**
   * A primitive int read from FIELDS[2], so it has no null state, and equals and hashCode use the
   * value directly.
   */
  public final int sleepDate;

  public final String sleepMetaData;

  public final String avgBreathRate;

  public final String avgHeartRate;

  public final String sleepData;

  public volatile String $toString;

  public volatile int $hashCode;

  public volatile boolean $hashCodeMemoized;

  public SleepData(String __typename, String profileId, int sleepDate, String sleepMetaData,
      String avgBreathRate, String avgHeartRate, String sleepData) {
    d_2.a(__typename, "__typename == null");
    this.__typename = __typename;
    d_2.a(profileId, "profileId == null");
    this.profileId = profileId;
    this.sleepDate = sleepDate;
    // The three optional fields are stored as given and may be null. equals and hashCode handle
    // null for these three, while the other string fields are dereferenced directly.
    this.sleepMetaData = sleepMetaData;
    this.avgBreathRate = avgBreathRate;
    this.avgHeartRate = avgHeartRate;
    d_2.a(sleepData, "sleepData == null");
    this.sleepData = sleepData;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SleepData{"
        + "__typename=" + __typename + ", "
        + "profileId=" + profileId + ", "
        + "sleepDate=" + sleepDate + ", "
        + "sleepMetaData=" + sleepMetaData + ", "
        + "avgBreathRate=" + avgBreathRate + ", "
        + "avgHeartRate=" + avgHeartRate + ", "
        + "sleepData=" + sleepData;
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SleepData) {
      SleepData that = (SleepData) o;
      return this.__typename.equals(that.__typename)
       && this.profileId.equals(that.profileId)
       && this.sleepDate == that.sleepDate
       && ((this.sleepMetaData == null) ? (that.sleepMetaData == null) : this.sleepMetaData.equals(that.sleepMetaData))
       && ((this.avgBreathRate == null) ? (that.avgBreathRate == null) : this.avgBreathRate.equals(that.avgBreathRate))
       && ((this.avgHeartRate == null) ? (that.avgHeartRate == null) : this.avgHeartRate.equals(that.avgHeartRate))
       && this.sleepData.equals(that.sleepData);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= profileId.hashCode();
      h *= 1000003;
      // The int itself is mixed in; for example, with sleepDate 5 this step is h ^= 5 after the
      // multiplication.
      h ^= sleepDate;
      h *= 1000003;
      // A null optional field contributes 0, which agrees with equals treating two nulls as equal.
      h ^= (sleepMetaData == null) ? 0 : sleepMetaData.hashCode();
      h *= 1000003;
      h ^= (avgBreathRate == null) ? 0 : avgBreathRate.hashCode();
      h *= 1000003;
      h ^= (avgHeartRate == null) ? 0 : avgHeartRate.hashCode();
      h *= 1000003;
      h ^= sleepData.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements m_2<SleepData> {
    @Override
    public SleepData a(o_2 reader) {
      b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
      final String __typename = responseReader.c(FIELDS[0]);
      final String profileId = responseReader.c(FIELDS[1]);
      final int sleepDate = responseReader.b(FIELDS[2]);
      // The custom scalar is read raw and decoded through the adapter registered for its type
      ResponseField.CustomTypeField sleepMetaDataField = (ResponseField.CustomTypeField) FIELDS[3];
      // When this returns true, nothing is read and sleepMetaData stays null.
      boolean skipField = responseReader.d(sleepMetaDataField);
      Object sleepMetaDataValue = null;
      if (!skipField) {
        responseReader.e.a(sleepMetaDataField, responseReader.a_4);
        Object rawValue = responseReader.d.a(responseReader.b_5, sleepMetaDataField);
        responseReader.a(sleepMetaDataField, rawValue);
        // A null raw value leaves sleepMetaDataValue null without touching the adapter. Otherwise,
        // the raw value's toString() is decoded by the adapter found for the field's scalarType().
        if (rawValue == null) {
          responseReader.e.a();
        } else {
          b.d.a.c customTypeAdapter = responseReader.c.a(sleepMetaDataField.scalarType());
          responseReader.e.a(rawValue);
          sleepMetaDataValue = customTypeAdapter.a(rawValue.toString());
        }
        // This runs with the same field and argument as the first call in this branch, on both the
        // null and the non-null path.
        responseReader.e.b(sleepMetaDataField, responseReader.a_4);
      }
      // The decoded value is cast to String, so the adapter registered for this scalar type must
      // return a String or this line throws ClassCastException.
      final String sleepMetaData = (String) sleepMetaDataValue;
      final String avgBreathRate = responseReader.c(FIELDS[4]);
      final String avgHeartRate = responseReader.c(FIELDS[5]);
      final String sleepData = responseReader.c(FIELDS[6]);
      // The argument order must match the constructor. Swapping avgBreathRate and avgHeartRate
      // would still compile, since both are String, but would store each value in the wrong field.
      return new SleepData(__typename, profileId, sleepDate, sleepMetaData, avgBreathRate, avgHeartRate, sleepData);
    }
  }
}
