package b.d.a.e;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import java.util.Map;

/**
 * Shortened name of com.apollographql.apollo.api.Operation (AppSync's Apollo API). The generated
 * operations implement the short members; the real ones hand on to them.
 */
public interface i_2 extends Operation {
    String a();

    String c();

    Object a(a data);

    b_2 d();

    m_2 b();

    @Override j_2 name();

    @Override default String operationId() {
        return a();
    }

    @Override default String queryDocument() {
        return c();
    }

    @Override default Object wrapData(Operation.Data data) {
        return a((a) data);
    }

    @Override default Operation.Variables variables() {
        return d();
    }

    @Override default ResponseFieldMapper responseFieldMapper() {
        return b();
    }

    /** Operation.Data */
    interface a extends Operation.Data {
        n_2 a();

        @Override default ResponseFieldMarshaller marshaller() {
            return a();
        }
    }

    /** Operation.Variables */
    abstract class b_2 extends Operation.Variables {
        public abstract Map<String, Object> b();

        public abstract e a();

        @Override public Map<String, Object> valueMap() {
            return b();
        }

        @Override public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return a();
        }
    }
}
