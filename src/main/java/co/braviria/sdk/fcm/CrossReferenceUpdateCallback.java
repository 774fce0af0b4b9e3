/*
 * Wraps a caller's callback so that a successful cross reference update records the current time
 * in FCMUtils before the result is forwarded. A failure is forwarded without being recorded, so
 * the update remains due.
 */
package co.braviria.sdk.fcm;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

final class CrossReferenceUpdateCallback implements VMob.ResultCallback<Void> {
    final VMob.ResultCallback<Void> callback;

    CrossReferenceUpdateCallback(VMob.ResultCallback<Void> resultCallback) {
        this.callback = resultCallback;
    }

    @Override // co.braviria.sdk.VMob.ResultCallback
    public void onSuccess(Void result) {
        FCMUtils.recordCrossReferenceUpdate();
        FCMUtils.notifySuccess(this.callback, result);
    }

    @Override // co.braviria.sdk.VMob.ResultCallback
    public void onFailure(VMobException exception) {
        FCMUtils.notifyFailure(this.callback, exception);
    }
}
