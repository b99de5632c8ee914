package app.data.repository;

public class SessionRepository {
}
