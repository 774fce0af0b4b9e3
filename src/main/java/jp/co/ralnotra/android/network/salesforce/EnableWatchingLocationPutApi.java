/*
 * Starts or stops ETLocationManager location watching to match the Boolean argument, running as a
 * serialized and retried BaseApi call; a null argument counts as stop. Starting also records in
 * SalesForceManager that watching was turned on.
 */
package jp.co.ralnotra.android.network.salesforce;

import com.exacttarget.etpushsdk.ETException;
import com.exacttarget.etpushsdk.ETLocationManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.util.Logger;

public class EnableWatchingLocationPutApi extends BaseApi<EnableWatchingLocationPutApi, Void, Void, Boolean> {

    private static EnableWatchingLocationPutApi _instance;

    @Override
    protected EnableWatchingLocationPutApi createInstance() {
        return new EnableWatchingLocationPutApi();
    }

    public static EnableWatchingLocationPutApi getInstance() {
        if (_instance == null) {
            _instance = new EnableWatchingLocationPutApi();
        }
        return _instance;
    }

    @Override
    protected Void convertObject(Void result) {
        return result;
    }

    @Override
    protected void getObjects(final ApiResultCallback<List<Void>> resultCallback) {
        super.getObjects(resultCallback);
        try {
            boolean hasLocation = ETLocationManager.getInstance().isWatchingLocation();
            if ((getCallApiArg() != null) && getCallApiArg()) {
                // Starts when the manager is not watching or when SalesForceManager's flag is
                // false. On API level 23 and up, where the flag starts false, the first start
                // request therefore calls startWatchingLocation even if watching is already on. It
                // then sets the flag, so later starts skip.
                if (!hasLocation || !SalesForceManager.getInstance().isEnabledWatchingLocation()) {
                    ETLocationManager.getInstance().startWatchingLocation();
                    SalesForceManager.getInstance().setEnabledWatchingLocation(true);
                } else {
                    Logger.error("SFInit", "EnableWatchingLocationPutApi(startWatchingLocation):skip");
                }
            } else {
                // The stop path leaves SalesForceManager's flag unchanged.
                if (hasLocation) {
                    ETLocationManager.getInstance().stopWatchingLocation();
                } else {
                    Logger.error("SFInit", "EnableWatchingLocationPutApi(stopWatchingLocation):skip");
                }
            }
            resultCallback.onSuccess(new ArrayList<Void>());
        } catch (ETException e) {
            resultCallback.onFailure(e);
        }
    }
}
