/*
 * Declares an abstract class with no members, so only subclasses can be instantiated.
 */
package jp.co.ralnotra.android.database;

public abstract class AbstractDatabase {
}
