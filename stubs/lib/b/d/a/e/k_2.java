package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.Query. */
public interface k_2 extends ShortOperation, com.apollographql.apollo.api.Query {
}
