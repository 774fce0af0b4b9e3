package co.braviria.sdk.common;

import android.app.Service;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

/**
 * <p>Base <code>Service</code> class that simplifies starting our SDK in background. Using this class is not mandatory, but highly
 * recommended.</p>
 * <p>Subclasses that override the <code>onStartCommand</code> method <strong>MUST</strong> call
 * <code>super.onStartCommand()</code>.</p>
 *
 * @see android.app.Service
 */
public abstract class VMobService extends Service {

  /**
   * getClass() resolves to the concrete subclass, so log lines carry the subclass name.
   */
  private final String className = getClass().getName();

  @Override
  @CallSuper
  public int onStartCommand(final Intent intent, int flags, final int startId) {
    // When the SDK is already initialized, onSDKInitialized runs synchronously inside this call.
    // Otherwise it runs later from the init callback, after onStartCommand has returned.
    if (VMob.isInitialized()) {
      onSDKInitialized(intent, startId);
    } else {
      VMob.init(getApplication(), new VMob.ResultCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
          onSDKInitialized(intent, startId);
        }

        @Override
        public void onFailure(VMobException e) {
          Log.w(className, "The VMob SDK failed to initialize, so stopping the service");
          // stopSelf() with no start id stops the service even if newer start requests are still
          // pending.
          stopSelf();
        }
      });
    }

    /*
      START_NOT_STICKY: if the system kills the service after onStartCommand() returns, do not recreate the service, unless
      there are pending intents to deliver.
     */

    return START_NOT_STICKY;
  }

  /**
   * <p>Event fired after the initialization process for the SDK has finished.</p>
   * <p>Inside this method you can access any of the features from the SDK.</p>
   *
   * @param intent  The original intent that was the original argument of the <code>onStartCommand</code> event, in case you need it.
   * @param startId The starting ID, in case you want to stop running specific commands, with <code>VMobService.stopSelf(int)</code>
   */
  protected abstract void onSDKInitialized(Intent intent, int startId);
}
