/*
 * Maps rows of one table to and from objects of T by reflection, with the column set read from
 * SQLite at run time. columns() lists the table's columns and keeps those that path() can resolve
 * to a chain of fields. insertQuery() and bind() both walk that same ordered list, so placeholder
 * n of the query receives the value of column n. read() goes the other way: it resolves each
 * cursor column and creates embedded objects as non-null values reach them. Resolved paths and the
 * column list are cached per mapper, so withPrefix must be called before the first query, bind or
 * read.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds an entity's fields to the columns its table has (read from the database), the way the
 * schema names them: a column is the field of that name (or "m" + the name), or a field of an
 * embedded object, under that object's prefix when one is registered. Numbers, booleans and strings
 * are stored as such; any other value (maps, lists, arrays) as JSON text.
 */
public final class EntityMapper<T> {

    /**
     * One shared instance converts every non-scalar value to and from JSON.
     */
    private static final Gson GSON = new Gson();

    private final RoomDatabase database;
    private final Class<T> type;
    private final String table;
    /**
     * Maps the field name of an embedded object to the column prefix its fields use; filled by
     * withPrefix.
     */
    private final Map<String, String> prefixes = new HashMap<>();
    /**
     * Maps each column name to its field chain, from the entity down to the stored field. Null
     * results are kept too, so an unknown column is resolved only once.
     */
    private final Map<String, Field[]> paths = new HashMap<>();
    /**
     * Table columns that resolve to a field, in the table's order; null until columns() first
     * runs.
     */
    private List<String> columns;

    public EntityMapper(RoomDatabase database, Class<T> type, String table) {
        this.database = database;
        this.type = type;
        this.table = table;
    }

    /** The embedded object in the named field has its columns under this prefix. */
    public EntityMapper<T> withPrefix(String fieldName, String prefix) {
        // Returns this so several prefixes can be chained after the constructor.
        prefixes.put(fieldName, prefix);
        return this;
    }

    /**
     * Synchronized so that concurrent first calls do not each query the table.
     */
    private synchronized List<String> columns() {
        if (columns == null) {
            List<String> names = new ArrayList<>();
            Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)", null);
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    // Columns with no matching field are left out, so the insert never names them
                    // and SQLite gives them their default value.
                    if (path(name) != null) {
                        names.add(name);
                    }
                }
            } finally {
                cursor.close();
            }
            columns = names;
        }
        return columns;
    }

    /**
     * Synchronized because the cache is a plain HashMap shared by every caller of bind and read.
     */
    private synchronized Field[] path(String column) {
        // Uses containsKey rather than a null check, so a column that resolved to null is not
        // searched again.
        if (!paths.containsKey(column)) {
            paths.put(column, resolve(type, column));
        }
        return paths.get(column);
    }

    /**
     * Searches depth-first. A direct field of cls wins; otherwise the first embedded field whose
     * type resolves the column is used. Returns null when nothing matches.
     */
    private Field[] resolve(Class<?> cls, String column) {
        List<Field> fields = fields(cls);
        // For example, column "colour" also matches a field named "mColour".
        String prefixed = "m" + Character.toUpperCase(column.charAt(0)) + column.substring(1);
        for (Field f : fields) {
            if (f.getName().equals(column) || f.getName().equals(prefixed)) {
                return new Field[]{f};
            }
        }
        // Only embedded types are searched; fields of other types, such as String, List or Map,
        // are leaves.
        for (Field f : fields) {
            if (!isEmbedded(f.getType())) {
                continue;
            }
            String prefix = prefixes.get(f.getName());
            Field[] rest = null;
            // Without a prefix, the embedded object's fields use the same column names as the
            // outer ones.
            if (prefix == null) {
                rest = resolve(f.getType(), column);
            } else if (column.startsWith(prefix) && column.length() > prefix.length()) {
                rest = resolve(f.getType(), column.substring(prefix.length()));
            }
            if (rest != null) {
                // The chain is this field followed by the inner chain, for example [baby, name].
                Field[] full = new Field[rest.length + 1];
                full[0] = f;
                System.arraycopy(rest, 0, full, 1, rest.length);
                return full;
            }
        }
        return null;
    }

    private static boolean isEmbedded(Class<?> cls) {
        String name = cls.getName();
        // Only classes under the app's own two package prefixes count as embedded; enums, arrays
        // and primitives never do.
        return !cls.isEnum() && !cls.isArray() && !cls.isPrimitive()
                && (name.startsWith("com.jalbebex.") || name.startsWith("app."));
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        // Subclass fields are listed before superclass ones, so a subclass field wins a name
        // match.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient and compiler-added fields are not columns.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                // Made accessible here so that get and set work on private fields.
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /** "INSERT OR REPLACE INTO `table`(`a`,`b`) VALUES (?,?)" over the table's columns. */
    public String insertQuery() {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        // Uses the same list, in the same order, that bind uses for its placeholder indexes.
        for (String column : columns()) {
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('`').append(column).append('`');
            marks.append('?');
        }
        // For example, columns a and b of table t give "INSERT OR REPLACE INTO `t`(`a`,`b`) VALUES
        // (?,?)"; a row with the same key is replaced.
        return "INSERT OR REPLACE INTO `" + table + "`(" + names + ") VALUES (" + marks + ")";
    }

    /**
     * The statement must come from insertQuery(); the value for columns().get(i) is bound to
     * placeholder i + 1, since SQLite counts placeholders from 1.
     */
    public void bind(SupportSQLiteStatement statement, T value) {
        try {
            List<String> names = columns();
            for (int i = 0; i < names.size(); i++) {
                Field[] path = path(names.get(i));
                Object v = value;
                // A null anywhere along the chain, such as a null embedded object, makes the
                // column NULL.
                for (Field f : path) {
                    v = v == null ? null : f.get(v);
                }
                int index = i + 1;
                if (v == null) {
                    statement.bindNull(index);
                } else if (v instanceof String) {
                    statement.bindString(index, (String) v);
                } else if (v instanceof Boolean) {
                    // Booleans are stored as 1 or 0, the form read() turns back into a boolean.
                    statement.bindLong(index, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    statement.bindDouble(index, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    // Integer, Long, Short and any other Number go through longValue.
                    statement.bindLong(index, ((Number) v).longValue());
                } else {
                    // Maps, lists, arrays and other objects become JSON text, which read() decodes
                    // with the field's generic type.
                    statement.bindString(index, GSON.toJson(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row under the cursor; fields without a column keep their defaults. */
    public T read(Cursor cursor) {
        try {
            // T needs a no-argument constructor; fields start from whatever it sets.
            T row = newInstance(type);
            for (int index = 0; index < cursor.getColumnCount(); index++) {
                // Cursor columns without a field, such as computed ones, are skipped.
                Field[] path = path(cursor.getColumnName(index));
                if (path == null) {
                    continue;
                }
                Object owner = row;
                // Walks down to the object that holds the last field, stopping if an intermediate
                // object stays null.
                for (int i = 0; i < path.length - 1 && owner != null; i++) {
                    Object next = path[i].get(owner);
                    // As in Room, an embedded object whose columns are all null stays null.
                    if (next == null && !cursor.isNull(index)) {
                        // Created only for a non-null value, so the first non-null column of an
                        // embedded object is what creates it.
                        next = newInstance(path[i].getType());
                        path[i].set(owner, next);
                    }
                    owner = next;
                }
                // A NULL column under a still-null embedded object has nowhere to go and is
                // dropped.
                if (owner == null) {
                    continue;
                }
                Field field = path[path.length - 1];
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    // Primitive fields keep the constructor's value on NULL, since they cannot
                    // hold null.
                    if (!t.isPrimitive()) {
                        field.set(owner, null);
                    }
                    continue;
                }
                Object v;
                if (t == String.class) {
                    v = cursor.getString(index);
                } else if (t == int.class || t == Integer.class) {
                    v = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    v = cursor.getLong(index);
                } else if (t == short.class || t == Short.class) {
                    v = cursor.getShort(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    // Any non-zero integer reads as true.
                    v = cursor.getInt(index) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(index);
                } else if (t == double.class || t == Double.class) {
                    v = cursor.getDouble(index);
                } else {
                    // Other types are parsed from JSON with the field's generic type, so a
                    // List<String> field comes back with String elements.
                    v = GSON.fromJson(cursor.getString(index), field.getGenericType());
                }
                field.set(owner, v);
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<T> readAll(Cursor cursor) {
        // The list is pre-sized by getCount. Reading starts after the cursor's current position,
        // so a fresh cursor yields every row.
        List<T> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            rows.add(read(cursor));
        }
        return rows;
    }

    private static <E> E newInstance(Class<E> cls) throws ReflectiveOperationException {
        // setAccessible allows a private no-argument constructor. A class without one throws here,
        // and callers rethrow that as IllegalStateException.
        java.lang.reflect.Constructor<E> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
