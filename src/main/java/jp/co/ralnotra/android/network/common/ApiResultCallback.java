package jp.co.ralnotra.android.network.common;

/**
 * Callback for an API call that ends with either a result or the exception that stopped it.
 */
public interface ApiResultCallback<T>
{
	void onSuccess(T response);
	// A callback written as a lambda hears of a failure as a null result.
	default void onFailure(Exception e) {
		onSuccess(null);
	}
}
