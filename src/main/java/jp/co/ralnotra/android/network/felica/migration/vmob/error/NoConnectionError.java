/*
 * A DataError for a failed connection, built from the cause passed in.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

public class NoConnectionError extends DataError {

	public NoConnectionError(Throwable cause) {
		super(cause);
	}
}
