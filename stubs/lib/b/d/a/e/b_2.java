package b.d.a.e;

import com.apollographql.apollo.api.ResponseReader;

/** Shortened name of com.apollographql.apollo.api.FragmentResponseFieldMapper. */
public interface b_2<T> extends com.apollographql.apollo.api.FragmentResponseFieldMapper<T> {
    T a(o_2 reader, String conditionalType);

    @Override default T map(ResponseReader reader, String conditionalType) {
        // Readers not implementing o_2 throw ClassCastException here.
        return a((o_2) reader, conditionalType);
    }
}
