/*
 * Room type converters that turn a list of DeviceEventList.EventData into a Gson JSON string and
 * back, passing null through unchanged in both directions.
 */
package app.api;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    @TypeConverter
    public String toJson(List<DeviceEventList.EventData> input) {

        if (input == null) {

            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<DeviceEventList.EventData>>() {
        }.getType();
        return gson.toJson(input, type);
    }

    @TypeConverter
    public List<DeviceEventList.EventData> fromJson(String input) {
        if (input == null) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken captures the full generic list type; without it Gson would rebuild the
        // elements as generic maps instead of EventData objects.
        Type type = new TypeToken<List<DeviceEventList.EventData>>() {
        }.getType();

        List<DeviceEventList.EventData> myClasses = gson.fromJson(input, type);
        return myClasses;
    }
}
