package app.subscription.dao;

public class AccountDao {
}
