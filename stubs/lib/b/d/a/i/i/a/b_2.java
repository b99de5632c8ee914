package b.d.a.i.i.a;

import b.d.a.e.p_2;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ScalarType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replaces the AppSync runtime's response writer (RealResponseWriter, shortened name): writes
 * operation data back into the map-and-list form of a GraphQL answer (b_5), as the reader reads it;
 * b = custom scalar adapters.
 */
public final class b_2 implements p_2 {
    public final Map<String, Object> b_5 = new LinkedHashMap<>();
    /** Adapters for custom scalars. */
    public final b.d.a.i.n.d_2.Adapters b = new b.d.a.i.n.d_2.Adapters();

    /** The answer form of data that a marshaller writes. */
    public static Map<String, Object> a(ResponseFieldMarshaller marshaller) {
        return answer(marshaller);
    }

    private static Map<String, Object> answer(ResponseFieldMarshaller marshaller) {
        b.d.a.i.i.a.b_2 writer = new b.d.a.i.i.a.b_2();
        marshaller.marshal(writer);
        return writer.b_5;
    }

    @Override public void writeString(ResponseField field, String value) {
        b_5.put(field.responseName(), value);
    }

    @Override public void writeInt(ResponseField field, Integer value) {
        b_5.put(field.responseName(), value);
    }

    @Override public void writeLong(ResponseField field, Long value) {
        b_5.put(field.responseName(), value);
    }

    @Override public void writeDouble(ResponseField field, Double value) {
        b_5.put(field.responseName(), value);
    }

    @Override public void writeBoolean(ResponseField field, Boolean value) {
        b_5.put(field.responseName(), value);
    }

    /**
     * Stores the value's toString() and never consults the adapters in b. The AppSync runtime's
     * writer instead encodes custom scalars through its adapters. b_3.writeCustom handles list
     * items the same way.
     */
    @Override public void writeCustom(ResponseField.CustomTypeField field, Object value) {
        b_5.put(field.responseName(), value == null ? null : value.toString());
    }

    /** A value already in its answer form. */
    public void a(ResponseField field, Object value) {
        b_5.put(field.responseName(), value);
    }

    @Override public void writeObject(ResponseField field, ResponseFieldMarshaller marshaller) {
        if (marshaller == null) {
            b_5.put(field.responseName(), null);
        } else if (field.type() == ResponseField.Type.FRAGMENT
                || field.type() == ResponseField.Type.INLINE_FRAGMENT) {
            marshaller.marshal(this);
        } else {
            b_5.put(field.responseName(), a(marshaller));
        }
    }

    @Override public void writeList(ResponseField field, List values, ListWriter listWriter) {
        if (values == null) {
            b_5.put(field.responseName(), null);
            return;
        }
        b_3 items = new b_3();
        for (Object value : values) {
            listWriter.write(value, items);
        }
        b_5.put(field.responseName(), items.items);
    }

    /** Writes the items of one list. */
    public static final class b_3 implements p_2.a {
        final List<Object> items = new ArrayList<>();

        @Override public void writeString(Object value) {
            items.add(value);
        }

        @Override public void writeInt(Object value) {
            items.add(value);
        }

        @Override public void writeLong(Object value) {
            items.add(value);
        }

        @Override public void writeDouble(Object value) {
            items.add(value);
        }

        @Override public void writeBoolean(Object value) {
            items.add(value);
        }

        @Override public void writeCustom(ScalarType scalarType, Object value) {
            items.add(value == null ? null : value.toString());
        }

        @Override public void writeObject(ResponseFieldMarshaller marshaller) {
            items.add(marshaller == null ? null : answer(marshaller));
        }
    }
}
