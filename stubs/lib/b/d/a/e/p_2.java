package b.d.a.e;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.List;

/** Shortened name of com.apollographql.apollo.api.ResponseWriter; the short members hand on to the real ones. */
public interface p_2 extends ResponseWriter {
    default void a(ResponseField field, String value) {
        writeString(field, value);
    }

    default void a(ResponseField field, Integer value) {
        writeInt(field, value);
    }

    default void a(ResponseField field, Long value) {
        writeLong(field, value);
    }

    default void a(ResponseField field, Double value) {
        writeDouble(field, value);
    }

    default void a(ResponseField field, Boolean value) {
        writeBoolean(field, value);
    }

    default void a(ResponseField field, ResponseFieldMarshaller value) {
        writeObject(field, value);
    }

    default void a(ResponseField field, List values, b_2 listWriter) {
        writeList(field, values, listWriter);
    }

    /** ResponseWriter.ListWriter */
    interface b_2 extends ListWriter {
        void a(Object item, a itemWriter);

        /**
         * Casts the item writer to a, so a ListItemWriter that does not implement it throws
         * ClassCastException, unlike the library's ListWriter.write.
         */
        @Override default void write(Object item, ListItemWriter itemWriter) {
            a(item, (a) itemWriter);
        }
    }

    /** ResponseWriter.ListItemWriter */
    interface a extends ListItemWriter {
        default void a(ResponseFieldMarshaller marshaller) {
            writeObject(marshaller);
        }
    }
}
