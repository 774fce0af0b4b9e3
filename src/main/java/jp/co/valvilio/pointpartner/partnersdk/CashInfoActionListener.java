package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The cash information snackbar's close action: the information is not shown again.
 */
class CashInfoActionListener implements View.OnClickListener {

    /** RPCBarcodeActivity reads it before showing the snackbar. */
    private static final String PREF_SHOW_RASH_CASH_INFO = "rpc.barcode.rakuten.cash.info";

    private final RPCBarcodeActivity activity;
    private final Snackbar snackbar;

    CashInfoActionListener(RPCBarcodeActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(PREF_SHOW_RASH_CASH_INFO, false).apply();
        snackbar.dismiss();
    }
}
