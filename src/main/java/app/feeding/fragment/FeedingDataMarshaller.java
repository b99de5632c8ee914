/*
 * Writes one FeedingData2 to a response writer, putting each of its eleven fields under the
 * RESPONSE_FIELDS entry at the same index that FeedingDataMapper reads from. Nullable fields are
 * passed as they are.
 */
package app.feeding.fragment;

import b.d.a.e.n_2;
import b.d.a.e.p_2;
import b.d.a.i.i.a.b_2;

public class FeedingDataMarshaller implements n_2 {
    public final FeedingData2 feedingData;
    public FeedingDataMarshaller(FeedingData2 feedingData) {
        this.feedingData = feedingData;
    }
    @Override
    public void a(p_2 writer) {
        // Every write casts the writer to b_2, so a writer of another class fails with
        // ClassCastException at the first write, before any field is written.
        FeedingData2 feedingData=this.feedingData;
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[0], feedingData.typename);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[1], feedingData.epochValue);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[2], feedingData.profileId);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[3], feedingData.notes);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[4], feedingData.quantity);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[5], feedingData.response);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[6], feedingData.type);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[7], feedingData.subType);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[8], feedingData.totalTime);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[9], feedingData.totalTimeLeft);
        ((b_2)writer).a(FeedingData2.RESPONSE_FIELDS[10], feedingData.totalTimeRight);
    }
}
