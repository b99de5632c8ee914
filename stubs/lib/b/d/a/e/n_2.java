package b.d.a.e;

import com.apollographql.apollo.api.ResponseWriter;

/** Shortened name of com.apollographql.apollo.api.ResponseFieldMarshaller. */
public interface n_2 extends com.apollographql.apollo.api.ResponseFieldMarshaller {
    void a(p_2 writer);

    @Override default void marshal(ResponseWriter writer) {
        // Writers not implementing p_2 throw ClassCastException here.
        a((p_2) writer);
    }
}
