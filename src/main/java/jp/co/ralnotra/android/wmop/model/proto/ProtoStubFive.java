/*
 * Empty abstract type with no members; only subclasses can be instantiated.
 */
package jp.co.ralnotra.android.wmop.model.proto;

public abstract class ProtoStubFive {
}
