package b.d.a.e;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

/** Shortened name of com.apollographql.apollo.api.GraphqlFragment. */
public interface c extends com.apollographql.apollo.api.GraphqlFragment {
    n_2 a();

    @Override default ResponseFieldMarshaller marshaller() {
        return a();
    }
}
