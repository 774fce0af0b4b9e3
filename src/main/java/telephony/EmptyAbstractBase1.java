/*
 * Abstract class with no fields, methods or explicit constructors of its own.
 */
package telephony;

public abstract class EmptyAbstractBase1 {
}
