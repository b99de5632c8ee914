// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package com.iterable.iterableapi;

/** Decides whether a new in-app message shows at once. */
public interface IterableInAppHandler {
    enum InAppResponse { SHOW, SKIP }

    InAppResponse onNewInAppMessage(IterableInAppMessage message);
}
