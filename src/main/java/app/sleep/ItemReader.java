/*
 * Reads one list element by delegating to the itemMapper of the list mapper it is bound to, so all
 * elements share that mapper.
 */
package app.sleep;

import b.d.a.e.o_2;

public class ItemReader implements o_2.d_2 {

    public final GetSleepDataForProfileQuery.ListNorleRaSleepData.ListNorleRaSleepDataMapper owner;

    public ItemReader(GetSleepDataForProfileQuery.ListNorleRaSleepData.ListNorleRaSleepDataMapper owner) {
        this.owner = owner;
    }

    @Override
    public Object a(o_2 reader) {
        return owner.itemMapper.a(reader);
    }
}
