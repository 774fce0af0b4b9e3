/*
 * Activates a loyalty card instance through the SDK's loyalty card manager, using the shared base
 * API class. getObjects passes getCallApiArg() to activateInstance. Activation yields no records,
 * so success is reported to the callback as an empty list. A server CONFLICT error is also treated
 * as success, and every other failure goes to onFailure. A lazily created shared instance is
 * available from getInstance, and isStaticInstance tells the base class whether a given object is
 * that instance.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.util.Logger;

public class LoyaltyCardsActivateApi extends LoyaltyCardsBaseApi<LoyaltyCardsActivateApi, Void, Void, Integer> {

    private static LoyaltyCardsActivateApi _instance;

    @Override
    protected LoyaltyCardsActivateApi createInstance() {
        return new LoyaltyCardsActivateApi();
    }

    @Override
    protected boolean isStaticInstance() {
        return (_instance == this);
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static LoyaltyCardsActivateApi getInstance() {
        if (_instance == null) {
            _instance = new LoyaltyCardsActivateApi();
        }
        return _instance;
    }

    @Override
    protected Semaphore getSemaphore() {
        // No semaphore is supplied to the base class.
        return null;
    }

    @Override
    protected int getLimitPerCall() {
        return 1;
    }

    @Override
    protected int getTotalLimit() {
        // The total limit is tied to the per-call limit, so both are 1.
        return getLimitPerCall();
    }

    @Override
    protected Void convertObject(Void record) {
        return record;
    }

    @Override
    protected void getObjects(VMob.ResultCallback<List<Void>> resultCallback) {
        super.getObjects(resultCallback);

        Logger.error("~!MCD", "LoyaltyCardsActivateApi -> " + getCallApiArg());

        VMob.getInstance().getLoyaltyCardsManager().activateInstance(getCallApiArg(), new VMob.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The result list is always empty because activation returns nothing to convert.
                resultCallback.onSuccess(new ArrayList<>());
            }

            @Override
            public void onFailure(VMobException e) {
                // Only server API errors carry a ServerError that can be checked. Any other
                // exception type goes straight to onFailure.
                if (e instanceof ServerApiException) {
                    ServerError serverError = ((ServerApiException) e).getError();

                    Logger.error("~!MCD", "LoyaltyCardsActivateApi(" + serverError + ")");

                    // an already activated instance counts as success
                    if (serverError == ServerError.CONFLICT) {
                        resultCallback.onSuccess(new ArrayList<>());
                        return;
                    }
                }
                resultCallback.onFailure(e);
            }
        });
    }
}
