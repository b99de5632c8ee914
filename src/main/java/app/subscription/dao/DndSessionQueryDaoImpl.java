package app.subscription.dao;

public class DndSessionQueryDaoImpl {
}
