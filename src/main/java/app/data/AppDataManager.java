package app.data;

public class AppDataManager {
}
