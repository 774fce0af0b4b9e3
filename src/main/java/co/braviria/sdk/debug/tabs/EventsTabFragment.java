/*
 * Live log of geofence and push events, plus the last known device location. onCreateView creates
 * one list adapter, and both broadcast receivers and the clear button share it. The receivers are
 * registered in onResume and unregistered in onPause, so events are recorded only while the tab is
 * resumed. Because the adapter is built in onCreateView, the logged events are lost whenever the
 * view is recreated. The location text refreshes on each resume and when the update button is
 * pressed.
 */
package co.braviria.sdk.debug.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventsTabFragment extends ListFragment
{
    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume registers it.
     */
    private InternalGeofenceBroadcastReceiver geofenceReceiver;

    private InternalGCMBroadcastReceiver gcmReceiver;

    //
    // Methods
    //

    private static class InternalGeofenceBroadcastReceiver extends GeofenceBroadcastReceiver
    {
        @Override
        protected void onGeofenceEvent(Context context, final GeofenceEvent geofenceEvent, ArrayList<VMobGeofence> geofences)
        {
            int resourceId;
            switch(geofenceEvent)
            {
                case ENTRY:
                    resourceId = R.string.vmob_diagnostics_geofence_entry;
                    break;

                case EXIT:
                    resourceId = R.string.vmob_diagnostics_geofence_exit;
                    break;

                default:
                    // Any event other than ENTRY or EXIT gets the unidentified label.
                    resourceId = R.string.vmob_diagnostics_geofence_event_unidentified;
                    break;
            }

            adapter.addLocalizedItem(resourceId, geofences.toString() + "\n");
        }

        //
        // Constructors
        //

        public InternalGeofenceBroadcastReceiver(TitleContentListAdapter adapter)
        {
            this.adapter = adapter;
        }

        //
        // Fields
        //

        private final TitleContentListAdapter adapter;
    }

    private static class InternalGCMBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // -1 marks a missing "mId" extra and is shown as the invalid text instead of a number.
            int id = intent.getIntExtra("mId", -1);
            String notificationTitle = intent.getStringExtra("notificationTitle");
            String notificationText = intent.getStringExtra("notificationText");
            String offerId = intent.getStringExtra("offerId");

            // The format arguments, in order, are the id text, offerId, title and text. Missing
            // string extras arrive as null and are passed on unchanged.
            adapter.addLocalizedItem(R.string.vmob_diagnostics_push_received_title, context.getString(R.string.vmob_diagnostics_push_received_message, id != -1 ? Integer.toString(id) : context.getString(R.string.vmob_diagnostics_invalid), offerId, notificationTitle, notificationText));
        }

        //
        // Constructors
        //

        public InternalGCMBroadcastReceiver(TitleContentListAdapter adapter)
        {
            this.adapter = adapter;
        }

        //
        // Fields
        //

        private final TitleContentListAdapter adapter;
    }

    private void refreshLastLocation()
    {
        // Stays null when no location is known, which selects the unknown-location text below.
        String text = null;
        Location location = VMob.getInstance().getLocationManager().getLastLocation();

        if (location != null)
        {
            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            // Formats the fix time, given in epoch millis, with the default locale's date-time
            // style.
            String time = dateFormat.format(new Date(location.getTime()));

            text = getString(R.string.vmob_diagnostics_last_location_format, location.getLatitude(), location.getLongitude(), location.getProvider(), time);
        }

        // Needs the fragment's view to exist. Both callers, onResume and the update button, run
        // after onCreateView.
        TextView textView = (TextView) getView().findViewById(R.id.text_last_location);
        if (text != null)
        {
            textView.setText(text);
        }
        else
        {
            textView.setText(R.string.vmob_diagnostics_last_location_unknown);
        }
    }

    //
    // Fragment
    //

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.vmob_diagnostics_events, container, false);

        final TitleContentListAdapter adapter = new TitleContentListAdapter(getContext());
        setListAdapter(adapter);

        // Both receivers append into the same adapter that backs the list, so their events
        // interleave in arrival order.
        this.geofenceReceiver = new InternalGeofenceBroadcastReceiver(adapter);
        this.gcmReceiver = new InternalGCMBroadcastReceiver(adapter);

        View clearEventsButton = view.findViewById(R.id.bt_clear_events);
        clearEventsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the rows already shown. The receivers keep appending new ones.
                adapter.clear();
            }
        });

        View updateButton = view.findViewById(R.id.bt_update_location);
        updateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                refreshLastLocation();
            }
        });

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pairs with the registrations in onResume. Both receivers are unregistered on the same
        // activity.
        getActivity().unregisterReceiver(this.geofenceReceiver);
        getActivity().unregisterReceiver(this.gcmReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The geofence receiver is registered through BroadcastUtils, whereas the push receiver
        // uses a filter built here.
        BroadcastUtils.registerGeofenceBroadcastReceiver(getActivity(), geofenceReceiver);

        IntentFilter pushEvent = new IntentFilter();
        // Matches the C2DM receive action only when the intent also carries the co.braviria.sdk
        // category.
        pushEvent.addAction("com.google.android.c2dm.intent.RECEIVE");
        pushEvent.addCategory("co.braviria.sdk");

        // Registered on the activity so that onPause can unregister it there.
        getActivity().registerReceiver(gcmReceiver, pushEvent);

        // Refreshed on every resume so the location text is current when the tab reappears.
        refreshLastLocation();
    }
}
