/*
 * Writes a GrowthData2 through a writer, pairing each field with the GrowthData2.FIELDS entry of
 * the same index, from typename at 0 to notes at 6. It must stay in step with that array and with
 * GrowthData2.Mapper.
 */
package app.growth.mutation.fragment;

import b.d.a.e.n_2;
import b.d.a.e.p_2;

public class GrowthDataMarshaller implements n_2 {
    public final GrowthData2 data;

    public GrowthDataMarshaller(GrowthData2 data) {
        this.data = data;
    }

    /**
     * The writer must be a b.d.a.i.i.a.b_2, or each cast throws ClassCastException.
     */
    @Override
    public void a(p_2 writer) {
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[0], this.data.typename);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[1], this.data.epochValue);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[2], this.data.profileId);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[3], this.data.height);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[4], this.data.weight);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[5], this.data.headSize);
        ((b.d.a.i.i.a.b_2) writer).a(GrowthData2.FIELDS[6], this.data.notes);
    }
}
