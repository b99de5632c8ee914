/*
 * Fixed GATT UUIDs that BleConnectionManager matches during service discovery: one service plus
 * its write and notify characteristics.
 */
package app.ble;

import java.util.UUID;

public class BleUuids {

    public final static UUID serviceUuid = UUID.fromString("4d04b140-191c-11e5-91ca-0002a5d5c51b");
    public final static UUID writeUuid = UUID.fromString("4d04b141-191c-11e5-91ca-0002a5d5c51b");
    public final static UUID notifyUuid = UUID.fromString("4d04b142-191c-11e5-91ca-0002a5d5c51b");
}
