package b.d.a.e;

/** Shortened name of com.apollographql.apollo.api.Subscription. */
public interface t_2 extends ShortOperation, com.apollographql.apollo.api.Subscription {
}
