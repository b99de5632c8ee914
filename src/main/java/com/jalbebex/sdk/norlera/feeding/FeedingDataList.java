/*
 * Serializable holder pairing a list of FeedingData with a nextToken string. Both fields start
 * null, and the setter keeps the caller's list itself, so later edits to that list show through
 * the getter.
 */
package com.jalbebex.sdk.norlera.feeding;

import java.io.Serializable;
import java.util.List;

public class FeedingDataList implements Serializable {
    public List<FeedingData> feedingDataList;
    public String nextToken;

    public List<FeedingData> getFeedingDataList() {
        return feedingDataList;
    }

    public String getNextToken() {
        return this.nextToken;
    }

    public void setFeedingDataList(List<FeedingData> feedingDataList) {
        this.feedingDataList = feedingDataList;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
