/*
 * An ApiException that marks an authentication failure, with or without a cause.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

import jp.co.ralnotra.android.network.common.exception.ApiException;

public class AuthError extends ApiException {

	public AuthError() {
		super();
	}

	public AuthError(Throwable cause) {
		super(cause);
	}
}
