/*
 * Lists the geofences the SDK currently monitors and lets the user turn on a notification for each
 * geofence entry or exit. On view creation and on the refresh button, the list is cleared and the
 * load is posted through a handler to run 500 ms later; onDestroyView removes any load still
 * pending. The notification checkbox state is kept in shared preferences under
 * "geofence_notif_enabled", and the checkbox registers or unregisters one static receiver on the
 * application context.
 */
package co.braviria.sdk.debug.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.ListFragment;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.debug.NotificationUtils;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RegionsTabFragment extends ListFragment {

    /**
     * Created in onCreateView and used by the static helpers, which reach it through the fragment
     * passed in.
     */
    TitleContentListAdapter listAdapter;

    /* Intent dispatching ****************************************************/

    private static GeofenceBroadcastReceiver geofenceReceiver = new GeofenceBroadcastReceiver() {
        @Override
        protected void onGeofenceEvent(Context context, GeofenceEvent ge,
                                       ArrayList<VMobGeofence> geofences) {
            // Posts one notification per geofence in the event, each stamped with the local time
            // as hours, minutes and seconds. Any event other than ENTRY is shown as exit.
            String timeString = new SimpleDateFormat("HH:mm:ss", Locale.US)
                    .format(new Date());
            String eventString = (ge == GeofenceEvent.ENTRY) ? "entry" : "exit";

            for (VMobGeofence geofence : geofences) {
                NotificationUtils.showNotification(context, "Geofence " + eventString,
                        geofence.toString() + " / Time: " + timeString);
            }
        }
    };

    /**
     * Registers only for the notification checkbox id, and any other id does nothing. It uses the
     * fragment's application context, the same one used later to unregister.
     */
    static void registerGeofenceReceiver(RegionsTabFragment fragment, int viewId) {
        if (viewId == R.id.cbox_geofence_notif) {
            BroadcastUtils.registerGeofenceBroadcastReceiver(fragment.appContext, geofenceReceiver);
        }
    }

    /* User update requests **************************************************/

    static void refreshRegions(final RegionsTabFragment fragment) {
        // The list is cleared at once and refilled half a second later through the fragment's
        // handler.
        fragment.listAdapter.clear();

        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RegionsTabFragment.loadRegions(fragment);
                fragment.listAdapter.addSeparator();
            }
        }, 500);
    }

    static void loadRegions(RegionsTabFragment fragment) {
        fragment.listAdapter.addTitleItem(
                fragment.getString(R.string.vmob_diagnostics_regions_geo));
        // Don't show monitored geofence if geofence monitoring is not enabled
        if (ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            // Each geofence becomes a numbered item, starting at "1."; when none are monitored,
            // the message shown depends on whether a last location is known.
            VMobGeofence[] geofences = GeofenceDBManager.queryMonitoredGeofences();
            String[] geoString = new String[geofences.length];

            for (int i = 0; i < geofences.length; ++i) {
                geoString[i] = geofences[i].toString();
            }

            if (geoString.length != 0) {
                for (int i = 0; i < geoString.length; ++i) {
                    fragment.listAdapter.addItem(String.format(Locale.US, "%d.", i + 1),
                            geoString[i]);
                }
            } else if (VMob.getInstance().getLocationManager().getLastLocation() == null) {
                fragment.listAdapter.addValueItem(
                        fragment.getString(R.string.vmob_diagnostics_no_location_for_regions));
            } else {
                fragment.listAdapter.addValueItem(
                        fragment.getString(R.string.vmob_diagnostics_no_regions));
            }
        } else {
            fragment.listAdapter.addValueItem(
                    fragment.getString(R.string.vmob_diagnostics_location_disabled));
        }
    }

    /**
     * Created on the UI thread in onCreateView, so the delayed loads run there; onDestroyView
     * drops its pending callbacks.
     */
    private Handler handler;

    /**
     * Application context, used both to register and to unregister, so that both calls go to the
     * same context.
     */
    Context appContext;

    /* Life cycle methods ****************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vmob_diagnostics_regions, parent, false);

        appContext = ContextUtils.getAppContext();
        handler = new Handler();
        listAdapter = new TitleContentListAdapter(getContext());

        // Refresh button
        Button btLoad = (Button) view.findViewById(R.id.bt_refresh_regions);
        btLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRegions(RegionsTabFragment.this);
            }
        });

        // CheckBoxes
        String prefKey;

        prefKey = "geofence_notif_enabled";
        CheckBox cbGeofenceNotifs = (CheckBox) view.findViewById(R.id.cbox_geofence_notif);
        final int viewId = R.id.cbox_geofence_notif;
        final BroadcastReceiver receiver = geofenceReceiver;
        boolean isGeofenceNotifsEnabled = SharedPreferencesUtils.getBoolean(prefKey, false);

        // The saved state is applied before the listener is set, so restoring it neither writes
        // the preference nor registers a second time.
        cbGeofenceNotifs.setChecked(isGeofenceNotifsEnabled);
        if (isGeofenceNotifsEnabled) {
            registerGeofenceReceiver(RegionsTabFragment.this, viewId);
        }

        cbGeofenceNotifs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.write(prefKey, isChecked);
                if (isChecked) {
                    registerGeofenceReceiver(RegionsTabFragment.this, viewId);
                } else {
                    // Unregisters from the same application context that registerGeofenceReceiver
                    // used.
                    appContext.unregisterReceiver(receiver);
                }
            }
        });

        listAdapter.clear();

        // Same delayed load as refreshRegions; the adapter is set below, well before the 500 ms
        // have passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRegions(RegionsTabFragment.this);
                listAdapter.addSeparator();
            }
        }, 500);

        setListAdapter(listAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed load so it does not run against a fragment whose view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
