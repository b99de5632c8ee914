package app.callbacks;

/** Told the country code picked in a country code list. */
public interface CountryCodeCallback {
    void onCountryCodeSelected(String countryCode);
}
