/*
 * Room type converters that store a String-to-String HashMap as JSON text and parse it back,
 * creating a new Gson for each call.
 */
package app.subscription.dao;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MapConverter {
    @TypeConverter
    public static HashMap<String, String> jsonToMap(String value){
        Type mapType = new TypeToken<HashMap<String, String>>(){
        }.getType();
        return new Gson().fromJson(value, mapType);
    }
    @TypeConverter
    public static String mapToJson(HashMap<String, String> map){
        return new Gson().toJson(map);
    }
}
