/*
 * Serializable feeding record tied to a profile. The constructor sets only type, profile id and
 * detail. Amount and the three time fields start at 0, and source, comments and recordDate stay
 * null until assigned directly.
 */
package com.jalbebex.sdk.norlera.feeding;

import java.io.Serializable;

public class FeedingData implements Serializable {

    public static final long serialVersionUID = -7060210544600464480L;
    
    public String feedingDetail;
    public int feedingType;
    public String profileId;
    public String feedingSource;
    public float amount = 0;
    public String comments;
    public int startTime = 0;
    public int endTime = 0;
    public int durationMinutes = 0;
    public String recordDate;

    public FeedingData(int feedingType, String profileId, String feedingDetail) {
        this.feedingType = feedingType;
        this.profileId = profileId;
        this.feedingDetail = feedingDetail;
    }
}
