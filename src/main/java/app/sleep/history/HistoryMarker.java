package app.sleep.history;

public interface HistoryMarker {
}
