package com.jalbebex.sdk.norlera.sytalio;

import app.sytalio.sync.SytalioEntry;

import java.io.Serializable;
import java.util.List;

/**
 * Sytalio entry list plus nextToken; both start null, and the setter keeps the caller's list, not a
 * copy.
 */
public class SytalioDataList implements Serializable {
    public List<SytalioEntry> sytalioDataList;
    public String nextToken;

    public List<SytalioEntry> getSytalioDataList() {
        return sytalioDataList;
    }

    public String getNextToken() {
        return this.nextToken;
    }

    public void setSytalioDataList(List<SytalioEntry> sytalioDataList) {
        this.sytalioDataList = sytalioDataList;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
