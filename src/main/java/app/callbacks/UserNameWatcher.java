package app.callbacks;

public class UserNameWatcher {
}
