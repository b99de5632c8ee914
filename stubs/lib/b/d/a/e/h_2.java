package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.Mutation. */
public interface h_2 extends ShortOperation, com.apollographql.apollo.api.Mutation {
}
