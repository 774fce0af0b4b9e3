package jp.co.valvilio.pointpartner.partnersdk;

import auth.SmsAuthTabListener;

/**
 * Run in the background when the barcode screen opens for a ready member: a member whose access
 * token is no longer valid is not ready any more. The screen then decides again, on its own thread,
 * between its content and the start-up screens.
 */
class BarcodeInitTask implements Runnable {

    private final RPCBarcodeActivity activity;

    BarcodeInitTask(RPCBarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!RPCManager.INSTANCE.isAccessTokenValid()) {
            SmsAuthTabListener.instance.setReady(false);
        }
        activity.runOnUiThread(() -> RPCBarcodeActivity.recheckLogin(activity));
    }
}
