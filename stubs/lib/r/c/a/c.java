package r.c.a;

import org.greenrobot.eventbus.EventBus;

/**
 * Replaces greenrobot EventBus under its shortened name, handing on to the default bus:
 * {@code d()} getDefault, {@code a} isRegistered, {@code b} post, {@code c} register, {@code d} unregister.
 */
public class c {
    private static final c DEFAULT = new c(EventBus.getDefault());

    private final EventBus bus;

    protected c(EventBus bus) {
        this.bus = bus;
    }

    public static c d() {
        return DEFAULT;
    }

    public boolean a(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void b(Object event) {
        bus.post(event);
    }

    public void c(Object subscriber) {
        bus.register(subscriber);
    }

    public void d(Object subscriber) {
        bus.unregister(subscriber);
    }
}
