/*
 * Serializable holder pairing a list of PumpingData with a nextToken string. Both start null, and
 * the setter stores the caller's list rather than a copy, so later edits to that list are shared.
 */
package com.jalbebex.sdk.norlera.pumping;

import java.io.Serializable;
import java.util.List;

public class PumpingDataList implements Serializable {
    public List<PumpingData> pumpingDataList;
    public String nextToken;
    
    public void setPumpingDataList(List<PumpingData> pumpingDataList) {
        this.pumpingDataList = pumpingDataList;
    }
    
    public List<PumpingData> getPumpingDataList() {
        return pumpingDataList;
    }
    
    public String getNextToken() {
        return nextToken;
    }
    
    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
    
}
