package b.d.a.e;

import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Shortened name of com.apollographql.apollo.api.InputFieldMarshaller. */
public interface e extends com.apollographql.apollo.api.InputFieldMarshaller {
    void a(f_2 writer);

    /**
     * Default body, unlike Apollo's abstract marshal: rethrows unchecked write errors as
     * IOException.
     */
    @Override default void marshal(InputFieldWriter writer) throws IOException {
        try {
            a(writer instanceof f_2 ? (f_2) writer : f_2.of(writer));
        } catch (UncheckedIOException ex) {
            throw ex.getCause();
        }
    }
}
