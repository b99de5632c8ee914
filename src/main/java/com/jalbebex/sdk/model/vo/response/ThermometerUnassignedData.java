package com.jalbebex.sdk.model.vo.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ThermometerUnassignedData {
    public double temperature;
    public long updateTime;

    /**
     * A new object starts with id 0, which autoGenerate treats as unset, so each insert gets a
     * fresh key. A nonzero id addresses an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int getId() {
        return id;
    }

    public double getTemperature() {
        return temperature;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
