/*
 * Declares an empty abstract class with no fields or methods.
 */
package jp.co.ralnotra.android.view.login.views;

public abstract class LoginViewBase {
}
