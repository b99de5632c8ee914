/*
 * Writes one SleepData record into a response writer field by field in SleepData.FIELDS order,
 * encoding sleepMetaData through the adapter for its custom scalar type.
 */
package app.sleep.fragment;

import b.d.a.c;
import b.d.a.e.n_2;
import b.d.a.e.p_2;

import com.apollographql.apollo.api.ResponseField;

public class SleepDataMarshaller implements n_2 {
  public final SleepData sleepData;

  public SleepDataMarshaller(SleepData sleepData) {
    this.sleepData = sleepData;
  }

  @Override
  public void a(p_2 writer) {
    b.d.a.i.i.a.b_2 fieldWriterImpl = (b.d.a.i.i.a.b_2) writer;
    // sleepData is dereferenced without a check, so a marshaller built with null fails here with
    // NullPointerException.
    fieldWriterImpl.a(SleepData.FIELDS[0], sleepData.__typename);
    fieldWriterImpl.a(SleepData.FIELDS[1], sleepData.profileId);
    // The primitive sleepDate is boxed with Integer.valueOf before it is written.
    fieldWriterImpl.a(SleepData.FIELDS[2], Integer.valueOf(sleepData.sleepDate));
    // The custom scalar is encoded through the adapter registered for its type
    ResponseField.CustomTypeField sleepMetaDataField = (ResponseField.CustomTypeField) SleepData.FIELDS[3];
    String sleepMetaData = sleepData.sleepMetaData;
    // The adapter is looked up even when sleepMetaData is null, but a null value is then written
    // as null without being encoded.
    c customTypeAdapter = fieldWriterImpl.b.a(sleepMetaDataField.scalarType());
    fieldWriterImpl.a(sleepMetaDataField, sleepMetaData != null ? customTypeAdapter.a((Object) sleepMetaData) : null);
    fieldWriterImpl.a(SleepData.FIELDS[4], sleepData.avgBreathRate);
    fieldWriterImpl.a(SleepData.FIELDS[5], sleepData.avgHeartRate);
    fieldWriterImpl.a(SleepData.FIELDS[6], sleepData.sleepData);
  }
}
