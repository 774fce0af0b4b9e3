/*
 * Diagnostic screen that lists geofence, beacon and push events as they arrive, and shows the last
 * known location. One list adapter, created in onCreate, is shared by three receivers, each of
 * which turns a broadcast into a titled list item. The receivers are registered in onResume and
 * unregistered in onPause, so events are recorded only while the screen is in front. Buttons clear
 * the list or refresh the location line, which is also refreshed on every resume.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.beacon.BeaconBroadcastReceiver;
import co.braviria.sdk.beacons.BeaconEvent;
import co.braviria.sdk.beacons.VMobBeacon;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventsTabActivity extends ListActivity {

	/**
	 * Created once in onCreate and reused across every resume and pause cycle; each must be
	 * registered before onPause unregisters it.
	 */
	private InternalGeofenceBroadcastReceiver geofenceReceiver;
	private InternalGCMBroadcastReceiver gcmReceiver;
	private InternalBeaconBroadcastReceiver beaconReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmob_diagnostics_events);
		// Shared by all three receivers and the clear button, so clearing removes every kind of
		// event at once.
		final TitleContentListAdapter adapter = new TitleContentListAdapter(getApplicationContext());
		setListAdapter(adapter);
		geofenceReceiver = new InternalGeofenceBroadcastReceiver(adapter);
		gcmReceiver = new InternalGCMBroadcastReceiver(adapter);
		beaconReceiver = new InternalBeaconBroadcastReceiver(adapter);

		findViewById(R.id.bt_clear_events).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.clear();
			}
		});

		findViewById(R.id.bt_update_location).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateLastLocation();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		BroadcastUtils.registerGeofenceBroadcastReceiver(this, geofenceReceiver);
		BroadcastUtils.registerBeaconBroadcastReceiver(this, beaconReceiver);
		IntentFilter intentFilter = new IntentFilter();
		// Listens for the GCM receive action in the co.braviria.sdk category, so incoming push
		// messages are logged here.
		intentFilter.addAction("com.google.android.c2dm.intent.RECEIVE");
		intentFilter.addCategory("co.braviria.sdk");
		registerReceiver(gcmReceiver, intentFilter);

		// Refreshes the location line each time the screen returns, because the location may have
		// changed while it was hidden.
		updateLastLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters all three receivers that onResume registered; this pairing keeps the
		// receivers from outliving the visible screen.
		unregisterReceiver(geofenceReceiver);
		unregisterReceiver(gcmReceiver);
		unregisterReceiver(beaconReceiver);
	}

	/**
	 * Reads the location manager's last fix and writes it to the text view with its latitude,
	 * longitude, provider and local time. When there is no fix yet, the "unknown" string is shown
	 * instead.
	 */
	private void updateLastLocation() {
		Location lastLocation = VMob.getInstance().getLocationManager().getLastLocation();
		String locationFormat = null;
		if (lastLocation != null) {
			String time = SimpleDateFormat.getDateTimeInstance().format(new Date(lastLocation.getTime()));
			locationFormat = getString(R.string.vmob_diagnostics_last_location_format, lastLocation.getLatitude(), lastLocation.getLongitude(),
					lastLocation.getProvider(), time);
		}

		TextView textView = (TextView) findViewById(R.id.text_last_location);
		if (locationFormat != null) {
			textView.setText(locationFormat);
		} else {
			textView.setText(R.string.vmob_diagnostics_last_location_unknown);
		}
	}

	private static class InternalGeofenceBroadcastReceiver extends GeofenceBroadcastReceiver {

		private final TitleContentListAdapter adapter;

		public InternalGeofenceBroadcastReceiver(TitleContentListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onGeofenceEvent(Context context, GeofenceEvent event, ArrayList<VMobGeofence> geofences) {
			// An event other than ENTRY or EXIT still produces an item, under the "unidentified"
			// title.
			int title = 0;
			switch (event) {
			case ENTRY:
				title = R.string.vmob_diagnostics_geofence_entry;
				break;
			case EXIT:
				title = R.string.vmob_diagnostics_geofence_exit;
				break;
			default:
				title = R.string.vmob_diagnostics_geofence_event_unidentified;
			}

			// The list is passed as the single varargs argument, so the content is the list's own
			// string form followed by one newline.
			String content = formatLines(geofences);
			adapter.addLocalizedItem(title, content);
		}
	}

	private static class InternalBeaconBroadcastReceiver extends BeaconBroadcastReceiver {

		private final TitleContentListAdapter adapter;

		public InternalBeaconBroadcastReceiver(TitleContentListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onBeaconEvent(Context context, BeaconEvent event, ArrayList<VMobBeacon> beacons) {
			int title = 0;
			switch (event) {
			case REGION_ENTRY:
				title = R.string.vmob_diagnostics_beacon_entry;
				break;
			case REGION_EXIT:
				title = R.string.vmob_diagnostics_beacon_exit;
				break;
			default:
				title = R.string.vmob_diagnostics_beacon_event_unidentified;
			}

			adapter.addLocalizedItem(title, formatLines(beacons));
		}
	}

	/**
	 * Joins the string form of each argument, with a newline after each one. Every argument must
	 * be non-null, because toString is called on it directly.
	 */
	private static String formatLines(Object... lines) {
		StringBuilder sb = new StringBuilder();
		for (Object line : lines) {
			sb.append(line.toString()).append("\n");
		}
		return sb.toString();
	}

	private static class InternalGCMBroadcastReceiver extends BroadcastReceiver {

		private final TitleContentListAdapter adapter;

		public InternalGCMBroadcastReceiver(TitleContentListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing mId extra yields -1, which is shown as the localized "invalid" text rather
			// than as a number.
			int mid = intent.getIntExtra("mId", -1);
			String notificationTitle = intent.getStringExtra("notificationTitle");
			String notificationText = intent.getStringExtra("notificationText");
			String offerId = intent.getStringExtra("offerId");
			String midStr = mid != -1 ? Integer.toString(mid) : context.getString(R.string.vmob_diagnostics_invalid);
			// The format string receives the message id, offer id, notification title and
			// notification text, in that order.
			String text = context.getString(R.string.vmob_diagnostics_push_received_message, midStr, offerId, notificationTitle, notificationText);
			adapter.addLocalizedItem(R.string.vmob_diagnostics_push_received_title, text);
		}
	}
}
