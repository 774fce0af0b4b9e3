/*
 * Checked exception that adds nothing beyond what Exception offers; its four constructors pass the
 * message and cause straight to the superclass.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FacebookLoginCancelException extends Exception {

	public FacebookLoginCancelException() {
	}

	public FacebookLoginCancelException(String message) {
		super(message);
	}

	public FacebookLoginCancelException(String message, Throwable cause) {
		super(message, cause);
	}

	public FacebookLoginCancelException(Throwable cause) {
		super(cause);
	}
	
}
