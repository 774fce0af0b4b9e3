package jp.co.ralnotra.android.network.common;

/**
 * Callback for an API call that ends with either a result or the exception that stopped it.
 */
public interface ApiResultCallback<T>
{
	void onSuccess(T response);
	void onFailure(Exception e);
}
