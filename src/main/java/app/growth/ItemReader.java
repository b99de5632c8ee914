package app.growth;

import b.d.a.e.o_2;

// Reads one list item through the item mapper of the enclosing list mapper.
public class ItemReader implements o_2.d_2 {
    public final GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper listMapper;

    public ItemReader(GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper listMapper) {
        this.listMapper = listMapper;
    }

    @Override
    public Object a(o_2 reader) {
        return listMapper.itemFieldMapper.a(reader);
    }
}
