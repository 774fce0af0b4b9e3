/*
 * An ApiException that marks a server-side error and carries no cause.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.error;

import jp.co.ralnotra.android.network.common.exception.ApiException;

public class ServerError  extends ApiException {
}
