package app.api;

public class ListConverter {
}
