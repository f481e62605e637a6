/*
 * Declares an empty interface with no methods or constants.
 */
package app.firmware;

public interface Marker {

}
