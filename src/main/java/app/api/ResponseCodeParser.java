package app.api;

public class ResponseCodeParser {
}
