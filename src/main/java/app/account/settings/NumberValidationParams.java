/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package app.account.settings;

@SuppressWarnings("unused")
public class NumberValidationParams {
}
