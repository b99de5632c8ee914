package app.subscription.dao;

public class DndSessionDao {
}
