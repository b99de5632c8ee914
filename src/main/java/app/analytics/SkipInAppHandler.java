/*
 * Answers SKIP for every new in-app message. IterableManager installs it in the config it builds
 * in initialize.
 */
package app.analytics;

import com.iterable.iterableapi.IterableInAppHandler;
import com.iterable.iterableapi.IterableInAppMessage;

public class SkipInAppHandler implements IterableInAppHandler {
    @Override
    public InAppResponse onNewInAppMessage(IterableInAppMessage message) {
        return InAppResponse.SKIP;
    }
}
