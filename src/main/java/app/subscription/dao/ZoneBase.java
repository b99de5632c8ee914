/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package app.subscription.dao;

public class ZoneBase {
}
