// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package com.iterable.iterableapi;

public enum IterableInAppLocation { IN_APP, INBOX }
