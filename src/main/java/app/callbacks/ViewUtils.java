package app.callbacks;

public class ViewUtils {
}
