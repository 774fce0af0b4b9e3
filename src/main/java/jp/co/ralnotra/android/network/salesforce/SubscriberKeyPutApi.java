/*
 * Writes the member id and email as ETPush attributes, removing any attribute whose value is null,
 * then asks the SDK to send the update, all as one serialized and retried BaseApi call.
 */
package jp.co.ralnotra.android.network.salesforce;

import com.exacttarget.etpushsdk.ETException;
import com.exacttarget.etpushsdk.ETPush;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.network.common.ApiResultCallback;

public class SubscriberKeyPutApi extends BaseApi<SubscriberKeyPutApi, Void, Void, List<String>> {

    private static SubscriberKeyPutApi _instance;

    @Override
    protected SubscriberKeyPutApi createInstance() {
        return new SubscriberKeyPutApi();
    }

    public static SubscriberKeyPutApi getInstance() {
        if (_instance == null) {
            _instance = new SubscriberKeyPutApi();
        }
        return _instance;
    }

    @Override
    protected Void convertObject(Void result) {
        return result;
    }

    /**
     * The arg must be a list with at least two entries, id first; a null or shorter list throws
     * outside the ETException handler. The LinkedHashMap keeps that order, so the id is written
     * before the email.
     */
    @Override
    protected void getObjects(final ApiResultCallback<List<Void>> resultCallback) {
        super.getObjects(resultCallback);
        try {
            Map<String, String> pashMap = new LinkedHashMap<>();
            // 通常ユーザーID（8桁）
            pashMap.put("consumer_Id8", getCallApiArg().get(0));
            // メールアドレス
            pashMap.put("consumer_EmailAddress", getCallApiArg().get(1));
            for (Map.Entry<String, String> entry : pashMap.entrySet()) {
                if (entry.getValue() == null) {
                    ETPush.getInstance().removeAttribute(entry.getKey());
                } else {
                    // A refused attribute ends this attempt with an ETException, which BaseApi
                    // retries. An attribute written earlier in the loop stays set.
                    if (!ETPush.getInstance().addAttribute(entry.getKey(), entry.getValue())) {
                        resultCallback.onFailure(new ETException(""));
                        return;
                    }
                }
             }
            // Any error from updateEt is swallowed, and success is reported regardless.
            try {
                ETPush.getInstance().updateEt();
            } catch (Throwable tr) {
            } finally {
                resultCallback.onSuccess(new ArrayList<Void>());
            }
        } catch (ETException e) {
            resultCallback.onFailure(e);
        }
    }
}
