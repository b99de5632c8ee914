package app.util;

public class DeviceUtils2 {
}
