package r.c.a;

/** greenrobot EventBus as some sources name it (package {@code r.c.a}); the same as {@link c}. */
public class EventBus extends c {
    private EventBus() {
        super(org.greenrobot.eventbus.EventBus.getDefault());
    }
}
