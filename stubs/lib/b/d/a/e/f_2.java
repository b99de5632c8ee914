package b.d.a.e;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Shortened name of com.apollographql.apollo.api.InputFieldWriter; the short members hand on to the real ones. */
public interface f_2 extends InputFieldWriter {
    interface Write {
        void run() throws IOException;
    }

    /**
     * The short a(...) writers throw UncheckedIOException around the cause, unlike
     * InputFieldWriter's methods, which declare IOException. e.marshal unwraps it again.
     */
    static void call(Write write) {
        try {
            write.run();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    default void a(String name, String value) {
        call(() -> writeString(name, value));
    }

    default void a(String name, Integer value) {
        call(() -> writeInt(name, value));
    }

    default void a(String name, Long value) {
        call(() -> writeLong(name, value));
    }

    default void a(String name, Double value) {
        call(() -> writeDouble(name, value));
    }

    default void a(String name, Boolean value) {
        call(() -> writeBoolean(name, value));
    }

    default void a(String name, InputFieldMarshaller value) {
        call(() -> writeObject(name, value));
    }

    /** A real writer seen through the short names. */
    static f_2 of(InputFieldWriter w) {
        return new f_2() {
            @Override public void writeString(String n, String v) throws IOException { w.writeString(n, v); }
            @Override public void writeInt(String n, Integer v) throws IOException { w.writeInt(n, v); }
            @Override public void writeLong(String n, Long v) throws IOException { w.writeLong(n, v); }
            @Override public void writeDouble(String n, Double v) throws IOException { w.writeDouble(n, v); }
            @Override public void writeBoolean(String n, Boolean v) throws IOException { w.writeBoolean(n, v); }
            @Override public void writeCustom(String n, ScalarType t, Object v) throws IOException { w.writeCustom(n, t, v); }
            @Override public void writeObject(String n, InputFieldMarshaller m) throws IOException { w.writeObject(n, m); }
            @Override public void writeList(String n, ListWriter l) throws IOException { w.writeList(n, l); }
        };
    }
}
