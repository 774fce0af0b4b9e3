/*
 * Declares an empty abstract class with no members; it cannot be instantiated directly.
 */
package jp.co.ralnotra.android.util;

public abstract class UtilBase {
}
