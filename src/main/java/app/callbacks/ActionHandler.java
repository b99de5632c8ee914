package app.callbacks;

public class ActionHandler {
}
