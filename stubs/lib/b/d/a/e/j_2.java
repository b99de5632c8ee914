package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.OperationName. */
public interface j_2 extends com.apollographql.apollo.api.OperationName {
}
