package app.subscription.dao;

import android.database.Cursor;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds an entity's fields to a table's columns the way Room names them: the field name, or its
 * ColumnInfo name, with an Embedded object's fields under its prefix. Numbers, booleans and strings
 * are stored as such; any other value (maps, lists, arrays) as JSON text.
 */
public final class EntityMapper<T> {

    private static final Gson GSON = new Gson();

    private static final class Column {
        final String name;
        final Field field;
        final Field[] path;

        Column(String name, Field field, Field[] path) {
            this.name = name;
            this.field = field;
            this.path = path;
        }
    }

    private final Class<T> type;
    private final List<Column> columns = new ArrayList<>();

    public EntityMapper(Class<T> type) {
        this.type = type;
        collect(type, "", new Field[0]);
    }

    private void collect(Class<?> cls, String prefix, Field[] path) {
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                Embedded embedded = f.getAnnotation(Embedded.class);
                if (embedded != null) {
                    Field[] sub = new Field[path.length + 1];
                    System.arraycopy(path, 0, sub, 0, path.length);
                    sub[path.length] = f;
                    collect(f.getType(), prefix + embedded.prefix(), sub);
                    continue;
                }
                ColumnInfo info = f.getAnnotation(ColumnInfo.class);
                String name = info != null && !ColumnInfo.INHERIT_FIELD_NAME.equals(info.name()) ? info.name() : f.getName();
                columns.add(new Column(prefix + name, f, path));
            }
        }
    }

    /** "INSERT OR REPLACE INTO `table`(`a`,`b`) VALUES (?,?)" */
    public String insertQuery(String table) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Column column : columns) {
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('`').append(column.name).append('`');
            marks.append('?');
        }
        return "INSERT OR REPLACE INTO `" + table + "`(" + names + ") VALUES (" + marks + ")";
    }

    public void bind(SupportSQLiteStatement statement, T value) {
        try {
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                Object owner = value;
                for (Field f : column.path) {
                    owner = owner == null ? null : f.get(owner);
                }
                Object v = owner == null ? null : column.field.get(owner);
                int index = i + 1;
                if (v == null) {
                    statement.bindNull(index);
                } else if (v instanceof String) {
                    statement.bindString(index, (String) v);
                } else if (v instanceof Boolean) {
                    statement.bindLong(index, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    statement.bindDouble(index, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    statement.bindLong(index, ((Number) v).longValue());
                } else {
                    statement.bindString(index, GSON.toJson(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row under the cursor; columns the cursor lacks keep their defaults. */
    public T read(Cursor cursor) {
        try {
            T row = newInstance(type);
            for (Column column : columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index < 0) {
                    continue;
                }
                Object owner = row;
                for (Field f : column.path) {
                    Object next = f.get(owner);
                    if (next == null) {
                        next = newInstance(f.getType());
                        f.set(owner, next);
                    }
                    owner = next;
                }
                Class<?> t = column.field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        column.field.set(owner, null);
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
                    v = cursor.getInt(index) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(index);
                } else if (t == double.class || t == Double.class) {
                    v = cursor.getDouble(index);
                } else {
                    v = GSON.fromJson(cursor.getString(index), column.field.getGenericType());
                }
                column.field.set(owner, v);
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<T> readAll(Cursor cursor) {
        List<T> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            rows.add(read(cursor));
        }
        return rows;
    }

    private static <E> E newInstance(Class<E> cls) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<E> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
