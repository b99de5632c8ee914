/*
 * Serializable holder pairing a list of GrowthData with a nextToken string. Both start null, and
 * the setter stores the caller's list rather than a copy, so later edits to that list are shared.
 */
package com.jalbebex.sdk.norlera.growth;

import java.io.Serializable;
import java.util.List;

public class GrowthDataList implements Serializable {
    public List<GrowthData> growthDataList;
    public String nextToken;

    public List<GrowthData> getGrowthDataList() {
        return growthDataList;
    }

    public String getNextToken() {
        return this.nextToken;
    }

    public void setGrowthDataList(List<GrowthData> growthDataList) {
        this.growthDataList = growthDataList;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
