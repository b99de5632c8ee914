package b.d.a.e;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseFieldMapper;

/**
 * The members of com.apollographql.apollo.api.Operation under their shortened names (i_2 holds its
 * member types: a = Data, b_2 = Variables). The generated operations implement the short members;
 * the real ones hand on to them. Kept apart from i_2 so that operations do not inherit i_2's
 * member types, whose names would hide the imported b_2.
 */
public interface ShortOperation extends Operation {
    String a();

    String c();

    Object a(i_2.a data);

    i_2.b_2 d();

    m_2 b();

    @Override j_2 name();

    @Override default String operationId() {
        return a();
    }

    @Override default String queryDocument() {
        return c();
    }

    @Override default Object wrapData(Operation.Data data) {
        return a((i_2.a) data);
    }

    @Override default Operation.Variables variables() {
        return d();
    }

    @Override default ResponseFieldMapper responseFieldMapper() {
        return b();
    }

}
