/*
 * Room stores a list of integers as its JSON array text, e.g. [3, 7] as "[3,7]", and reads it
 * back; null maps to null both ways.
 */
package app.api;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room converter between a list of integers and its JSON text; null stays null.
 */
public class ListConverter {
    @TypeConverter
    public String toJson(List<Integer> input) {
        if (input == null) {
            return null;
        }
        // The type token carries the Integer element type, which Gson cannot learn from the erased
        // List at run time.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        return new Gson().toJson(input, type);
    }

    @TypeConverter
    public List<Integer> fromJson(String input) {
        if (input == null) {
            return null;
        }
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        return new Gson().fromJson(input, type);
    }
}
