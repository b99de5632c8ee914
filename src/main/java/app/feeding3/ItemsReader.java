package app.feeding3;

import b.d.a.e.o_2;

/**
 * Reads a single entry of the items list with the item mapper of the enclosing list mapper.
 */
public class ItemsReader implements o_2.d_2 {

    public final GetFeedingForProfileQuery.ListNorleRaFeedings.Mapper reader;

    public ItemsReader(GetFeedingForProfileQuery.ListNorleRaFeedings.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(o_2 response) {
        return reader.itemMapper.a(response);
    }

}
