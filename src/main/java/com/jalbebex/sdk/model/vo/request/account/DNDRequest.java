/*
 * Builds a DND request: a type, a list of setting ids, a session id, and schedule data either as
 * one ScheduleConfig under "value" or as an array under "values".
 */
package com.jalbebex.sdk.model.vo.request.account;

import app.storage.model.ScheduleConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DNDRequest {
    @SerializedName("type")
    public String type;

    @SerializedName("settingIds")
    public List<String> settingIds;

    @SerializedName("user_session_id")
    public String sessionId;

    /**
     * Either "value" or "values" may be set; with Gson's defaults the one left null is omitted
     * from the JSON, so the server sees only the form that was filled in.
     */
    @SerializedName("value")
    public ScheduleConfig dndData;

    @SerializedName("values")
    public ScheduleConfig[] dndDataList;

    public ScheduleConfig getDndData() {
        return dndData;
    }

    public ScheduleConfig[] getDndDataList() {
        return dndDataList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<String> getSettingIds() {
        return settingIds;
    }

    public String getType() {
        return type;
    }

    public void setDndData(ScheduleConfig dndData) {
        this.dndData = dndData;
    }

    public void setDndDataList(ScheduleConfig[] dndDataList) {
        this.dndDataList = dndDataList;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSettingIds(List<String> settingIds) {
        this.settingIds = settingIds;
    }

    public void setType(String type) {
        this.type = type;
    }
}
