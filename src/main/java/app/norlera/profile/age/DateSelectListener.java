package app.norlera.profile.age;

/**
 * Listener of a date picked on a profile screen; Callback marks the holders the pickers hand the date to.
 */
public interface DateSelectListener {

    interface Callback {
    }
}
