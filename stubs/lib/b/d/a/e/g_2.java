package b.d.a.e;

import com.apollographql.apollo.api.InputFieldMarshaller;

/** Shortened name of com.apollographql.apollo.api.InputType. */
public interface g_2 extends com.apollographql.apollo.api.InputType {
    e a();

    @Override default InputFieldMarshaller marshaller() {
        return a();
    }
}
