/*
 * Declares an empty abstract class with no fields or methods for subclasses to inherit.
 */
package jp.co.ralnotra.android.job;

public abstract class JobBase {
}
