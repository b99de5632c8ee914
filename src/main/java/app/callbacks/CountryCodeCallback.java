package app.callbacks;

/**
 * Told the country code ("Name(+code)") the user picked in a country list.
 */
public interface CountryCodeCallback {
    void onCountryCodeSelected(String countryCode);
}
