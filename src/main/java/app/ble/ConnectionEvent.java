/*
 * Event object built with a connection state code; BleConnectionManager creates it with codes 1,
 * 2, 5 and 6.
 */
package app.ble;

public class ConnectionEvent {
    public ConnectionEvent(int state) {

    }
}
