/*
 * Declares an empty abstract class with no fields or methods for subclasses to inherit.
 */
package jp.co.ralnotra.android.kotlinx;

public abstract class KotlinxBase {
}
