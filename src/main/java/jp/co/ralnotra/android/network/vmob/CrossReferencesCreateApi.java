/*
 * Creates a cross reference in the SDK for ExternalSystem.COMMUNIQ using the string call argument,
 * and reports success with an empty list. Only the per-instance lock applies, since BaseApi
 * supplies no group lock.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.ExternalSystem;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class CrossReferencesCreateApi extends BaseApi<CrossReferencesCreateApi, Void, Void, String> {
    private static CrossReferencesCreateApi _instance;
    private Semaphore _callMutex = new Semaphore(1, true);

    @Override
    protected Void convertObject(Void object) {
        return object;
    }

    @Override
    protected CrossReferencesCreateApi createInstance() {
        return new CrossReferencesCreateApi();
    }

    public static CrossReferencesCreateApi getInstance() {
        if (_instance == null) {
            _instance = new CrossReferencesCreateApi();
        }
        return _instance;
    }

    @Override
    protected int getLimitPerCall() {
        return 1;
    }

    @Override
    protected Semaphore getSemaphore() {
        return _callMutex;
    }

    @Override
    protected boolean isStaticInstance() {
        return _instance == this;
    }

    @Override
    protected int getTotalLimit() {
        // Total and page size are both 1; the empty success page is shorter than 1, so the run
        // finishes after one request.
        return getLimitPerCall();
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<java.util.List<Void>> resultCallback) {
        super.getObjects(resultCallback);
        CrossReferencesManager.createCrossReference(ExternalSystem.COMMUNIQ, getCallApiArg(), true, new VMob.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                resultCallback.onSuccess(new ArrayList<Void>());
            }

            @Override
            public void onFailure(VMobException exception) {
                // Failures go back to BaseApi; with getRetryMax left at 1 they are reported at
                // once without a retry.
                resultCallback.onFailure(exception);
            }
        });
    }
}
