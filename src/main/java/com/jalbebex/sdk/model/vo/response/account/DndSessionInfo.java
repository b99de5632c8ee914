/*
 * Represents a session record with a string id, a session id, a type and a ScheduleConfig value.
 * Gson parses it from JSON and Room stores it as one row, with the ScheduleConfig fields flattened
 * into the same table.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.storage.model.ScheduleConfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class DndSessionInfo implements Serializable {

    /**
     * The id from the reply is used as the primary key as given, not generated, so it must be
     * non-null before insert.
     */
    @SerializedName("id")
    @NonNull
    @PrimaryKey
    public String id;

    @SerializedName("user_session_id")
    public String sessionId;

    @SerializedName("type")
    public String type;
    @SerializedName("ttl")
    @Expose(deserialize = false)
    public Long ttl;
    /**
     * No prefix is given, so ScheduleConfig's fields become columns of this table under their own
     * names.
     */
    @Embedded
    @SerializedName("value")
    public ScheduleConfig dndData;

    /**
     * A primitive long, so an unset value is 0 rather than null, unlike the boxed ttl.
     */
    @SerializedName("created_at")
    @Expose(deserialize = false)
    public long createdAt;
    @SerializedName("updated_at")
    @Expose(deserialize = false)
    public long updatedAt;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     *
     * @param sessionId
     * The sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The ttl
     */
    public Long getTtl() {
        return ttl;
    }

    /**
     *
     * @param ttl
     * The ttl
     */
    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The createdAt
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     *
     * @return
     * The updatedAt
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     *
     * @param updatedAt
     * The updatedAt
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ScheduleConfig getDndData() {
        return dndData;
    }

    public void setDndData(ScheduleConfig dndData) {
        this.dndData = dndData;
    }
}
