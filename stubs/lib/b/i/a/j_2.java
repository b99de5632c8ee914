// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import com.iterable.iterableapi.IterableInAppHandler;

/** Shortened name of IterableConfig. */
public class j_2 {
    public final String pushIntegrationName;
    public final IterableInAppHandler inAppHandler;
    public final Object customActionHandler;
    /** checkForDeferredDeeplink */
    public final boolean f;

    private j_2(b_2 builder) {
        pushIntegrationName = builder.pushIntegrationName;
        inAppHandler = builder.inAppHandler;
        customActionHandler = builder.customActionHandler;
        f = builder.checkForDeferredDeeplink;
    }

    /** Shortened name of IterableConfig.Builder. */
    public static class b_2 {
        private String pushIntegrationName;
        private IterableInAppHandler inAppHandler;
        private Object customActionHandler;
        private boolean checkForDeferredDeeplink;

        /** setPushIntegrationName */
        public b_2 a(String name) {
            pushIntegrationName = name;
            return this;
        }

        /** setInAppHandler */
        public b_2 a(IterableInAppHandler handler) {
            inAppHandler = handler;
            return this;
        }

        /** setCustomActionHandler */
        public b_2 a(Object handler) {
            customActionHandler = handler;
            return this;
        }

        /** build */
        public j_2 a() {
            return new j_2(this);
        }
    }
}
