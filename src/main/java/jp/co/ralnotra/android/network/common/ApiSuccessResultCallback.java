/*
 * Callback with a single success method for the typed response and no failure path.
 */
package jp.co.ralnotra.android.network.common;

public interface ApiSuccessResultCallback<T>
{
	void onSuccess(T response);
}
