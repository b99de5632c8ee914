package b.d.a.e;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import java.util.Map;

/**
 * Shortened name of com.apollographql.apollo.api.Operation (AppSync's Apollo API); its members are
 * in ShortOperation.
 */
public interface i_2 extends ShortOperation {
    /** Operation.Data */
    interface a extends Operation.Data {
        n_2 a();

        @Override default ResponseFieldMarshaller marshaller() {
            return a();
        }
    }

    /** Operation.Variables */
    abstract class b_2 extends Operation.Variables {
        /**
         * Abstract here, whereas Apollo's Variables gives an empty map and a no-op marshaller by
         * default.
         */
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
