package b.d.a.e;

import com.apollographql.apollo.api.ResponseReader;

/** Shortened name of com.apollographql.apollo.api.ResponseFieldMapper. */
public interface m_2<T> extends com.apollographql.apollo.api.ResponseFieldMapper<T> {
    T a(o_2 reader);

    @Override default T map(ResponseReader reader) {
        // Readers not implementing o_2 throw ClassCastException here.
        return a((o_2) reader);
    }
}
