package b.d.a.e;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;

import java.util.List;

/** Shortened name of com.apollographql.apollo.api.ResponseReader; the short members hand on to the real ones. */
public interface o_2 extends ResponseReader {
    default String c(ResponseField field) {
        return readString(field);
    }

    default Integer b(ResponseField field) {
        return readInt(field);
    }

    default Double a(ResponseField field) {
        return readDouble(field);
    }

    default <T> T a(ResponseField field, d_2<T> reader) {
        return readObject(field, reader);
    }

    default <T> T a(ResponseField field, a<T> reader) {
        return readConditional(field, reader);
    }

    default <T> List<T> a(ResponseField field, c<T> reader) {
        return readList(field, reader);
    }

    /** ResponseReader.ObjectReader */
    interface d_2<T> extends ObjectReader<T> {
        T a(o_2 reader);

        /**
         * Each nested reader casts to its short type, so real readers that do not implement o_2 or
         * b_2 throw ClassCastException, unlike the library interfaces.
         */
        @Override default T read(ResponseReader reader) {
            return a((o_2) reader);
        }
    }

    /** ResponseReader.ConditionalTypeReader */
    interface a<T> extends ConditionalTypeReader<T> {
        T a(String conditionalType, o_2 reader);

        @Override default T read(String conditionalType, ResponseReader reader) {
            return a(conditionalType, (o_2) reader);
        }
    }

    /** ResponseReader.ListReader */
    interface c<T> extends ListReader<T> {
        T a(b_2 reader);

        @Override default T read(ListItemReader reader) {
            return a((b_2) reader);
        }
    }

    /** ResponseReader.ListItemReader */
    interface b_2 extends ListItemReader {
        default <T> T a(d_2<T> reader) {
            return readObject(reader);
        }
    }
}
