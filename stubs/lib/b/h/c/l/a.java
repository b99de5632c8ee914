// Firebase instance id result under its shortened names: hands on to the served firebase-iid result.
package b.h.c.l;

/** Shortened name of InstanceIdResult. */
public interface a {
    String getId();

    String getToken();
}
