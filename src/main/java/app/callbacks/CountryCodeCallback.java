package app.callbacks;

public class CountryCodeCallback {
}
