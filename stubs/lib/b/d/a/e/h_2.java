package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.Mutation. */
public interface h_2 extends i_2, com.apollographql.apollo.api.Mutation {
}
