package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.Query. */
public interface k_2 extends i_2, com.apollographql.apollo.api.Query {
}
