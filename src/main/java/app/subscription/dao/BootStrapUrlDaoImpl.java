package app.subscription.dao;

public class BootStrapUrlDaoImpl {
}
