/*
 * A checked exception type that adds no fields or constructors of its own.
 */
package app.rfid.device;

public class RfidException extends Exception
{
};
