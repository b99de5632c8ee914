// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package com.iterable.iterableapi;

/** An in-app message. */
public class IterableInAppMessage {
    public final String messageId;
    public final String html;
    public boolean consumed;

    public IterableInAppMessage(String messageId, String html) {
        this.messageId = messageId;
        this.html = html;
    }

    public String getMessageId() { return messageId; }
}
