package app.callbacks;

public class FieldValidatorWatcher {
}
