/*
 * Passes a SytalioData's values to a writer. a() casts the p_2 it receives to b.d.a.i.i.a.b_2 and
 * hands it each of the seven values paired with its SytalioData.FIELDS entry, in index order 0 to
 * 6. The nullable colour, texture and notes are passed even when they are null.
 */
package app.norlera.sytalio;

import b.d.a.e.n_2;
import b.d.a.e.p_2;

public class SytalioDataMarshaller implements n_2 {
    public final SytalioData data;

    public SytalioDataMarshaller(SytalioData data) {
        this.data = data;
    }


    @Override
    public void a(p_2 writer) {
        final b.d.a.i.i.a.b_2 realWriter = (b.d.a.i.i.a.b_2) writer;
        realWriter.a(SytalioData.FIELDS[0], data.__typename);
        realWriter.a(SytalioData.FIELDS[1], data.epochValue);
        realWriter.a(SytalioData.FIELDS[2], data.profileId);
        realWriter.a(SytalioData.FIELDS[3], data.type);
        realWriter.a(SytalioData.FIELDS[4], data.colour);
        realWriter.a(SytalioData.FIELDS[5], data.texture);
        realWriter.a(SytalioData.FIELDS[6], data.notes);

    }
}
