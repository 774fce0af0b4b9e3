/*
 * An ApiException that marks a timed-out request and carries no cause.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

import jp.co.ralnotra.android.network.common.exception.ApiException;

public class TimeoutError extends ApiException {
}
