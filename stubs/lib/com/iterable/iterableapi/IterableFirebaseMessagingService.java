// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package com.iterable.iterableapi;

import com.google.firebase.messaging.FirebaseMessagingService;

import b.i.a.e;

/** Push service of the CRM. */
public class IterableFirebaseMessagingService extends FirebaseMessagingService {

    /** handleTokenRefresh: registers the push token again */
    public static void d() {
        e.l.pushRegistrations++;
    }
}
