package app.norlera.pumping2;

import com.apollographql.apollo.api.ResponseReader;

/** Reads one list item with the item mapper of the enclosing list mapper. */
public class ItemReader implements ResponseReader.ObjectReader<GetPumpingForUserQuery.Item> {

    public final GetPumpingForUserQuery.PumpingList.PumpingListMapper mapper;

    public ItemReader(GetPumpingForUserQuery.PumpingList.PumpingListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetPumpingForUserQuery.Item read(ResponseReader reader) {
        return this.mapper.itemFieldMapper.map(reader);
    }
}
