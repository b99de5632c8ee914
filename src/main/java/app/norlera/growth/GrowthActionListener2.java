/*
 * Empty listener type; the adapter casts its instances to GrowthActionHandler before calling them.
 */
package app.norlera.growth;

public interface GrowthActionListener2 {}
