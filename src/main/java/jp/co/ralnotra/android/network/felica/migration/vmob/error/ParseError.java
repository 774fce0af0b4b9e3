/*
 * An ApiException for a response that could not be parsed, with an optional cause.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

import jp.co.ralnotra.android.network.common.exception.ApiException;

public class ParseError extends ApiException {

	public ParseError() {
		super();
	}

	public ParseError(Throwable cause) {
		super(cause);
	}
}
