/*
 * Turns ETPush notifications on or off to match the Boolean argument, running as a serialized and
 * retried BaseApi call; a null argument counts as off.
 */
package jp.co.ralnotra.android.network.salesforce;

import com.exacttarget.etpushsdk.ETException;
import com.exacttarget.etpushsdk.ETPush;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.util.Logger;

public class EnablePushPutApi extends BaseApi<EnablePushPutApi, Void, Void, Boolean> {

    private static EnablePushPutApi _instance;

    @Override
    protected EnablePushPutApi createInstance() {
        return new EnablePushPutApi();
    }

    /**
     * Lazily created, so callers of getInstance share one semaphore and queue behind each other.
     */
    public static EnablePushPutApi getInstance() {
        if (_instance == null) {
            _instance = new EnablePushPutApi();
        }
        return _instance;
    }

    @Override
    protected Void convertObject(Void result) {
        return result;
    }

    /**
     * Changes the SDK state only when it differs from the request, and reports an empty list on
     * success. An ETException goes to onFailure, which BaseApi retries.
     */
    @Override
    protected void getObjects(final ApiResultCallback<List<Void>> resultCallback) {
        super.getObjects(resultCallback);
        try {
            boolean hasPush = ETPush.getInstance().isPushEnabled();
            // Example: arg true while push is already on only logs a skip and still succeeds.
            if ((getCallApiArg() != null) && getCallApiArg()) {
                if (!hasPush) {
                    ETPush.getInstance().enablePush();
                } else {
                    Logger.error("SFInit", "putEnablePush(enablePush):skip");
                }
            } else {
                if (hasPush) {
                    ETPush.getInstance().disablePush();
                } else {
                    Logger.error("SFInit", "putEnablePush(disablePush):skip");
                }
            }
            resultCallback.onSuccess(new ArrayList<Void>());
        } catch (ETException e) {
            resultCallback.onFailure(e);
        }
    }
}
