package co.braviria.sdk.location.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * The class responsible for receiving notifications when Bluetooth state is changed.
 * 
 * The receiver will act only when {@link ConfigurationUtils#isBeaconsMonitoringEnabled()} is true and it will
 * follow the logic below:
 * - when the Bluetooth is turned off, the service is stopped;
 * - when the Bluetooth is turned on, the service is started.
 */
public class BluetoothStateChangeReceiver extends BroadcastReceiver {

	private static final String logTag = BluetoothStateChangeReceiver.class.getName();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// While the feature is disabled, Bluetooth changes neither start nor stop the service.
		if(!ConfigurationUtils.isBeaconsMonitoringEnabled()) {
			Log.d(logTag, "BeaconScannerService not started/stopped because the feature was disabled by the app");
		}
		else {
			// A missing extra reads as ERROR.
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
	
			// Intermediate states such as turning on or turning off fall through without action.
			switch (state) {
				case BluetoothAdapter.STATE_OFF:
					Log.d(logTag, "Bluetooth was turned off, stopping beacon scanner service...");
					
					Intent stopIntent = new Intent(context, BeaconScannerService.class);
					context.stopService(stopIntent);
					
					break;
				case BluetoothAdapter.STATE_ON:
					Log.d(logTag, "Bluetooth was turned on, starting beacon scanner service...");
					
					Intent startIntent = new Intent(context, BeaconScannerService.class);
					// The scanner service itself stops again if the SDK, the configuration or the
					// UUID list is unavailable.
					context.startService(startIntent);
					
					break;
				case BluetoothAdapter.ERROR:
					Log.e(logTag, "Bluetooth is in error state.");
					
					break;			
			}
		}
	}

}
