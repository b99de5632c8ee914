package app.data.repository;

public class DeviceModelRepository {
}
