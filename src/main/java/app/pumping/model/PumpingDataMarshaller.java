/*
 * Writes one PumpingData2 back out through an n_2: a(p_2) casts the writer to b_2 and emits all
 * seven values, null optional ones included, against PumpingData2.FIELDS in the index order
 * PumpingData2.Mapper reads them.
 */
package app.pumping.model;

import b.d.a.e.n_2;
import b.d.a.e.p_2;
import b.d.a.i.i.a.b_2;

public class PumpingDataMarshaller implements n_2 {
  public final PumpingData2 pumpingData;

  public PumpingDataMarshaller(PumpingData2 pumpingData) {
    this.pumpingData = pumpingData;
  }

  @Override public void a(p_2 writer) {
    b_2 fieldWriter = (b_2) writer;
    fieldWriter.a(PumpingData2.FIELDS[0], pumpingData.typename);
    fieldWriter.a(PumpingData2.FIELDS[1], pumpingData.epochValue);
    fieldWriter.a(PumpingData2.FIELDS[2], pumpingData.userId);
    fieldWriter.a(PumpingData2.FIELDS[3], pumpingData.notes);
    fieldWriter.a(PumpingData2.FIELDS[4], pumpingData.leftQuantity);
    fieldWriter.a(PumpingData2.FIELDS[5], pumpingData.rightQuantity);
    fieldWriter.a(PumpingData2.FIELDS[6], pumpingData.totalTime);
  }
}
