package co.braviria.sdk.network.request;

import java.util.Arrays;

/**
 * A {@link GsonRequest} whose array result is delivered as a list of objects.
 *
 */
public abstract class GsonListRequest<T> extends GsonRequest<T> {

    protected GsonListRequest(int method, BaseRequest.API api, String url, Class<T> clazz) {
        super(method, api, url, clazz);
    }

    /**
     * Creates a result with a list of objects.
     *
     * @param response The parsed response obtained from the backend, as an array
     */
    @Override
    protected void notifySuccess(T response) {
        // T must be an object array type; a non-array or primitive array response throws
        // ClassCastException. The resulting list is fixed-size and backed by that array.
        resultCallback.onSuccess(Arrays.asList((Object[]) response));
    }
}
