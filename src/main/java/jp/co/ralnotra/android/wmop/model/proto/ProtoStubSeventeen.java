/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package jp.co.ralnotra.android.wmop.model.proto;

public abstract class ProtoStubSeventeen {
}
