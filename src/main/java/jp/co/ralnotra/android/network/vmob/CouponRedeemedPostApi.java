/*
 * Redeems one offer through the SDK and delivers the redemption as a one-item list of
 * CouponRedeemed. getObjects reads the coupon id and instance id from the call argument, and
 * convertObject wraps the SDK result in CouponRedeemed4Vmob together with a flag from
 * CouponKt.isKODO on the argument's coupon. Runs use a per-instance lock and the shared coupon
 * group lock.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.content.offer.model.RedeemedOffer;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.kotlinx.CouponKt;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.CouponRedeemed4Vmob;
import jp.co.ralnotra.android.network.vmob.model.CouponsRedeemedPostCallArg;

public class CouponRedeemedPostApi extends CouponBaseApi<CouponRedeemedPostApi, CouponRedeemed, RedeemedOffer, CouponsRedeemedPostCallArg> {
    private static CouponRedeemedPostApi _instance;
    private Semaphore _callMutex = new Semaphore(1, true);

    @Override
    protected CouponRedeemed convertObject(RedeemedOffer object) {
        // The flag is false when the argument or its coupon is null, so conversion still works
        // without them.
        boolean isKodo = getCallApiArg() != null && getCallApiArg().getCoupon() != null && CouponKt.isKODO(getCallApiArg().getCoupon());
        CouponRedeemed4Vmob vmob = new CouponRedeemed4Vmob(object, isKodo);
        return vmob.getCouponRedeemed();
    }

    @Override
    protected CouponRedeemedPostApi createInstance() {
        return new CouponRedeemedPostApi();
    }

    public static CouponRedeemedPostApi getInstance() {
        if (_instance == null) {
            _instance = new CouponRedeemedPostApi();
        }
        return _instance;
    }

    @Override
    protected int getLimitPerCall() {
        // The per-call limit defaults to 100, and any criteria value is capped at 100.
        return getLimitPerCall(100, 100);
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
        // The total defaults to the page size; with one redeemed item and a total of 100, the page
        // is short, so the run finishes after one request.
        return getTotalLimit(getLimitPerCall());
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<java.util.List<RedeemedOffer>> resultCallback) {
        super.getObjects(resultCallback);
        // A null call argument throws here; doCallApi catches the exception, logs it and reports a
        // failure through the callback.
        VMob.getInstance().getOffersManager().redeemOffer(getCallApiArg().getCouponId(), null, getCallApiArg().getInstanceId(), new VMob.ResultCallback<RedeemedOffer>() {
            @Override
            public void onSuccess(final RedeemedOffer redeemedOffer) {
                // The result is handed to BaseApi from a task's background step; the post step has
                // nothing to do.
                new TinyTask<Void, Void>(null) {
                    @Override
                    protected void onPostExecute(Void object) {

                    }

                    @Override
                    protected Void doInBackground(Void object) {
                        onSuccessMain(redeemedOffer);
                        return null;
                    }
                }.start();
            }

            @Override
            public void onFailure(VMobException exception) {
                resultCallback.onFailure(exception);
            }

            public void onSuccessMain(RedeemedOffer redeemedOffer) {
                java.util.List<RedeemedOffer> result = new ArrayList<>();
                result.add(redeemedOffer);
                resultCallback.onSuccess(result);
            }
        });
    }
}
