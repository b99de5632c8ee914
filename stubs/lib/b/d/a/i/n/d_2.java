/*
 * Unlike Apollo's own reader, no resolve delegate or normalized-cache records are involved: values
 * come straight from the parsed maps and lists, and the shared path only feeds the message of the
 * null check.
 */
package b.d.a.i.n;

import b.d.a.e.o_2;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Replaces the AppSync runtime's response reader (com.apollographql.apollo.internal.response.
 * RealResponseReader, shortened name): reads one JSON object of a GraphQL answer, as parsed into
 * maps and lists, field by field. b_5 = the object, a_4 = the operation's variables,
 * d = value resolver, c = custom scalar adapters, e = the path being read.
 */
public final class d_2 implements o_2 {
    public final Operation.Variables a_4;
    public final Map<String, Object> b_5;
    public final Values d = new Values();
    public final Adapters c = new Adapters();
    public final Path e;

    public d_2(Map<String, Object> record, Operation.Variables variables) {
        this(record, variables, new Path());
    }

    d_2(Map<String, Object> record, Operation.Variables variables, Path path) {
        this.b_5 = record;
        this.a_4 = variables;
        this.e = path;
    }

    /** Value of a field in a record. */
    public static final class Values {
        public Object a(Map<String, Object> record, ResponseField field) {
            return record.get(field.responseName());
        }
    }

    /** Adapters for custom scalars: the value's text is decoded by the scalar's Java type. */
    public static final class Adapters {
        public b.d.a.c<?> a(ScalarType type) {
            Class<?> t = type.javaType();
            if (t == Integer.class) return Integer::valueOf;
            if (t == Long.class) return Long::valueOf;
            if (t == Double.class) return Double::valueOf;
            if (t == Boolean.class) return Boolean::valueOf;
            // Float and every other Java type get the value's text unchanged, because this mapping
            // is fixed; unlike Apollo's ScalarTypeAdapters, no adapters registered with the client
            // are consulted.
            return value -> value;
        }
    }

    /** The field path being read, for messages. */
    public static final class Path {
        final Deque<String> names = new ArrayDeque<>();

        public void a(ResponseField field, Operation.Variables variables) {
            names.addLast(field.responseName());
        }

        public void b(ResponseField field, Operation.Variables variables) {
            names.pollLast();
        }

        /** A null value was read: nothing to keep (no normalized cache). */
        public void a() {
        }

        /** A scalar value was read: nothing to keep (no normalized cache). */
        public void a(Object value) {
        }

        @Override public String toString() {
            return String.join(".", names);
        }
    }

    /** Whether an @skip/@include condition leaves the field out. */
    public boolean d(ResponseField field) {
        for (ResponseField.Condition condition : field.conditions()) {
            if (condition instanceof ResponseField.BooleanCondition) {
                ResponseField.BooleanCondition bc = (ResponseField.BooleanCondition) condition;
                Boolean value = (Boolean) a_4.valueMap().get(bc.variableName());
                if (bc.inverted() ? Boolean.TRUE.equals(value) : !Boolean.TRUE.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A field that may not be null must have a value. */
    public void a(ResponseField field, Object value) {
        if (!field.optional() && value == null) {
            throw new NullPointerException("corrupted response reader, expected non null value for "
                    + (e.names.isEmpty() ? field.fieldName() : e + "." + field.fieldName()));
        }
    }

    private Object value(ResponseField field) {
        if (d(field)) return null;
        Object value = d.a(b_5, field);
        a(field, value);
        return value;
    }

    @Override public String readString(ResponseField field) {
        Object v = value(field);
        return v == null ? null : v.toString();
    }

    @Override public Integer readInt(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).intValue();
    }

    @Override public Long readLong(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).longValue();
    }

    @Override public Double readDouble(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).doubleValue();
    }

    @Override public Boolean readBoolean(ResponseField field) {
        return (Boolean) value(field);
    }

    @SuppressWarnings("unchecked")
    private b.d.a.i.n.d_2 child(ResponseField field, Object value) {
        return new b.d.a.i.n.d_2((Map<String, Object>) value, a_4, e);
    }

    @Override public <T> T readObject(ResponseField field, ObjectReader<T> reader) {
        Object v = value(field);
        if (v == null) return null;
        e.a(field, a_4);
        try {
            return reader.read(child(field, v));
        } finally {
            e.b(field, a_4);
        }
    }

    @Override public <T> List<T> readList(ResponseField field, ListReader<T> reader) {
        Object v = value(field);
        if (v == null) return null;
        List<T> out = new ArrayList<>();
        for (Object item : (List<?>) v) {
            out.add(item == null ? null : reader.read(new a(item)));
        }
        return out;
    }

    @Override public <T> T readCustomType(ResponseField.CustomTypeField field) {
        Object v = value(field);
        if (v == null) return null;
        @SuppressWarnings("unchecked")
        T decoded = (T) c.a(field.scalarType()).a(v.toString());
        return decoded;
    }

    @Override public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> reader) {
        if (d(field)) return null;
        String typename = (String) b_5.get("__typename");
        if (typename == null) return null;
        for (ResponseField.Condition condition : field.conditions()) {
            if (condition instanceof ResponseField.TypeNameCondition
                    && !((ResponseField.TypeNameCondition) condition).typeName().equals(typename)) {
                return null;
            }
        }
        return reader.read(typename, this);
    }

    /** One item of a list. */
    public final class a implements o_2.b_2 {
        final Object item;

        a(Object item) {
            this.item = item;
        }

        @Override public String readString() {
            return item.toString();
        }

        @Override public Integer readInt() {
            return ((Number) item).intValue();
        }

        @Override public Long readLong() {
            return ((Number) item).longValue();
        }

        @Override public Double readDouble() {
            return ((Number) item).doubleValue();
        }

        @Override public Boolean readBoolean() {
            return (Boolean) item;
        }

        @SuppressWarnings("unchecked")
        @Override public <T> T readCustomType(ScalarType scalarType) {
            return (T) c.a(scalarType).a(item.toString());
        }

        @SuppressWarnings("unchecked")
        @Override public <T> T readObject(ObjectReader<T> reader) {
            return reader.read(new b.d.a.i.n.d_2((Map<String, Object>) item, a_4, e));
        }

        @Override public <T> List<T> readList(ListReader<T> reader) {
            List<T> out = new ArrayList<>();
            for (Object inner : (List<?>) item) {
                out.add(inner == null ? null : reader.read(new a(inner)));
            }
            return out;
        }
    }
}
