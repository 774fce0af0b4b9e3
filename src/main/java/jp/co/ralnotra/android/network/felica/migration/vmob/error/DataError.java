/*
 * An ApiException for data or network failures, with or without a cause.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

import jp.co.ralnotra.android.network.common.exception.ApiException;

public class DataError extends ApiException {

	public DataError() {
		super();
	}

	public DataError(Throwable cause) {
		super(cause);
	}
}
