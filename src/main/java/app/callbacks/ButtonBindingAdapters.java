package app.callbacks;

public class ButtonBindingAdapters {
}
