/*
 * Shows the regions currently being monitored as one list with two sections: geofences read from
 * the geofence database, then beacon regions parsed from the cached server configuration. On
 * creation and on each tap of the refresh button, reloadRegions empties the adapter at once. It
 * then schedules a refill on the main thread half a second later. Each section adds a title row
 * followed by either numbered region rows or a single message row explaining why there are none.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

/**
 * Activity that displays information about all currently monitored regions.
 * 
 * Beacon Regions are read directly from local {@link ServerConfiguration}
 * Geofence Regions are read from the geofence database
 * 
 */
public class RegionsTabActivity extends ListActivity {

    private TitleContentListAdapter adapter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmob_diagnostics_regions);

        // Created on the UI thread in onCreate, so runnables posted to it run on the main thread,
        // where the adapter may be changed.
        handler = new Handler();
        Context context = getApplicationContext();
        adapter = new TitleContentListAdapter(context);

        ((Button) findViewById(R.id.bt_refresh_regions)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reloadRegions();
            }
        });

        // This only clears and schedules; rows are added 500 ms later, after setListAdapter below
        // has already attached the adapter.
        reloadRegions();
        setListAdapter(adapter);
    }

    private void reloadRegions() {
        adapter.clear();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The geofence section always comes first, then a separator, then the beacon
                // section.
                addGeofenceRegions();
                adapter.addSeparator();
                addBeaconRegions();

            }
        }, 500L);
    }

    private void addBeaconRegions() {
        adapter.addTitleItem(getString(R.string.vmob_diagnostics_regions_beacon));

        ServerConfiguration configuration = ConfigurationUtils.getServerConfigCached();

        if (configuration != null) {
            String beaconRegions = configuration.getBeaconRegions();
            // The setting is a comma-separated string, e.g. "a,b" gives two rows numbered "1." and
            // "2.". A null or empty string gives null, and "," splits to an empty array, so both
            // show the no-regions message.
            String[] beacons = (beaconRegions != null && beaconRegions.length() != 0) ? beaconRegions.split(",") : null;

            if (beacons != null && beacons.length != 0) {
                addRegions(beacons);
            } else {
                adapter.addValueItem(getString(R.string.vmob_diagnostics_no_regions));
            }

        } else {
            adapter.addValueItem(getString(R.string.vmob_diagnostics_no_config));
        }

    }

    private void addGeofenceRegions() {
        adapter.addTitleItem(getString(R.string.vmob_diagnostics_regions_geo));

        if (ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            VMobGeofence[] monitored = GeofenceDBManager.queryMonitoredGeofences();
            String[] geofences = new String[monitored.length];

            // A readable description of each monitored geofence
            for (int i = 0; i < geofences.length; i++) {
                geofences[i] = monitored[i].toString();
            }

            // An empty list is explained by whether any location has been obtained yet; without
            // one the message says regions need a location, otherwise it says there are none.
            if (geofences.length != 0) {
                addRegions(geofences);
            } else if (VMob.getInstance().getLocationManager().getLastLocation() == null) {
                adapter.addValueItem(getString(R.string.vmob_diagnostics_no_location_for_regions));
            } else {
                adapter.addValueItem(getString(R.string.vmob_diagnostics_no_regions));
            }

        } else {
            adapter.addValueItem(getString(R.string.vmob_diagnostics_location_disabled));
        }
    }

    private void addRegions(String[] regions) {
        for (int i = 0; i < regions.length; i++) {
            // Numbering is 1-based: index 0 is shown as "1.".
            adapter.addItem(String.format("%d.", (1 + i)), regions[i]);
        }
    }

}
