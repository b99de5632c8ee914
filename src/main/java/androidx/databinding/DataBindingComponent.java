package androidx.databinding;

/**
 * The binding component of this app. Every binding adapter the app defines is static, so there
 * is no adapter instance for the component to hand out.
 */
public interface DataBindingComponent {
}
