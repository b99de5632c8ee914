/*
 * Callback pair reporting a float offset at start and end.
 */
package app.scroll;

public interface OffsetListener {
  void onOffsetStart(float o);
  void onOffsetEnd(float o);
}
