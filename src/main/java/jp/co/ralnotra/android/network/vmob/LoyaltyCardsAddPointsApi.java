/*
 * Adds points to one loyalty card through the VMob loyalty card manager and reports the outcome to
 * the supplied callback as a one-element list. getObjects builds an AddPointsInfo from the current
 * call argument and maps SDK success, a CONFLICT error or any other failure onto resultCallback.
 * Both the per-call and the total limit are 1, getSemaphore returns null, and convertObject passes
 * each element through unchanged. getInstance lazily creates a shared static instance, while
 * createInstance makes separate ones that isStaticInstance tells apart.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.network.vmob.model.LoyaltyCardPoints4Vmob;
import jp.co.ralnotra.android.util.Logger;

public class LoyaltyCardsAddPointsApi extends
    LoyaltyCardsBaseApi<LoyaltyCardsAddPointsApi, LoyaltyCardPoints, LoyaltyCardPoints4Vmob, PointsTransaction> {
    private static LoyaltyCardsAddPointsApi _instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static LoyaltyCardsAddPointsApi getInstance() {
        if (_instance == null) {
            _instance = new LoyaltyCardsAddPointsApi();
        }
        return _instance;
    }


    @Override
    protected int getTotalLimit() {
        // The total limit equals the per-call limit, so both are 1.
        return getLimitPerCall();
    }

    @Override
    protected int getLimitPerCall() {
        return 1;
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<List<LoyaltyCardPoints4Vmob>> resultCallback) {
        // The base class's getObjects is called before the points request is built and sent.
        super.getObjects(resultCallback);

        // Every field comes from the current call argument: its getEncriptId value becomes the
        // transaction id. Reward auto-activation is always set to true.
        AddPointsInfo addPointsInfo = new AddPointsInfo.Builder().setTransactionId(getCallApiArg().getEncriptId())
            .setLoyaltyCardId(getCallApiArg().getLoyaltyCardId())
            .setPoints(getCallApiArg().getPointsRequested()).setAutoActivateReward(true)
            .setFillMultipleCards(getCallApiArg().getFillMultipleCards())
            .setExtendedData(getCallApiArg().getExtendedData()).create();

        VMob.getInstance().getLoyaltyCardsManager().addPoints(addPointsInfo,
            new VMob.ResultCallback<co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints>() {
                @Override
                public void onFailure(VMobException t) {
                    // Only a ServerApiException carries a ServerError to inspect. Any other
                    // failure goes straight to resultCallback.onFailure.
                    if (t instanceof ServerApiException) {
                        ServerError error = ((ServerApiException)t).getError();
                        Logger.error("~!MCD(45th)", "LoyaltyCardsAddPointsApi(" + error + ")");
                        // A CONFLICT error is reported as success with a list holding one null
                        // element rather than as a failure. Callers must therefore handle a null
                        // entry.
                        if (error == ServerError.CONFLICT) {
                            List<LoyaltyCardPoints4Vmob> mkList = new ArrayList<LoyaltyCardPoints4Vmob>();
                            mkList.add(null);
                            resultCallback.onSuccess(mkList);
                            return;
                        }
                    }
                    resultCallback.onFailure(t);
                }

                @Override
                public void onSuccess(co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints result) {
                    // The SDK's LoyaltyCardPoints result is wrapped in LoyaltyCardPoints4Vmob and
                    // delivered as a single-element list.
                    List<LoyaltyCardPoints4Vmob> midKaruList = new ArrayList<LoyaltyCardPoints4Vmob>();
                    midKaruList.add(new LoyaltyCardPoints4Vmob(result));
                    resultCallback.onSuccess(midKaruList);
                }
        });
    }

    @Override
    protected Semaphore getSemaphore() {
        return null;
    }

    @Override
    protected boolean isStaticInstance() {
        // True only for the object held in _instance; objects from createInstance or direct
        // construction return false.
        return _instance == this;
    }

    @Override
    protected LoyaltyCardPoints convertObject(LoyaltyCardPoints4Vmob from) {
        // This is an identity conversion, because the wrapper is already a LoyaltyCardPoints. The
        // null element from the CONFLICT path stays null.
        return from;
    }

    @Override
    protected LoyaltyCardsAddPointsApi createInstance() {
        return new LoyaltyCardsAddPointsApi();
    }
}
