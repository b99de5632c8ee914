package app.sync.callback;

public class AccountProfileCallback {
}
