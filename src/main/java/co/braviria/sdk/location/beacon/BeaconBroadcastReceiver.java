package co.braviria.sdk.location.beacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import co.braviria.sdk.beacons.BeaconEvent;
import co.braviria.sdk.beacons.VMobBeacon;

import java.util.ArrayList;

/**
 * An extendible {@link BroadcastReceiver} subclass allowing developers to take action when beacon events are detected.
 * 
 */
public abstract class BeaconBroadcastReceiver extends BroadcastReceiver {

    /** Intent filter catch-all action. Use this action to ensure all beacon events can trigger your broadcast receiver. */
    public static final String ACTION_ALL = "co.braviria.sdk.location.beacon.ACTION_ALL";
    /** Intent filter category to ensure that the broadcast receiver only handles beacon type events. */
    public static final String CATEGORY_BEACON = "co.braviria.sdk.location.beacon.CATEGORY_BEACON";

    /** Key code for the BeaconEvent object. */
    public static final String EXTRA_BEACON_EVENT = "beacon_event";
    /** Key code for an ArrayList of VMobBeacon objects. */
    public static final String EXTRA_BEACONS_LIST = "beacons_list";

    /**
     * Final so subclasses cannot change how the intent is unpacked; they only implement
     * onBeaconEvent.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The sender must put the event under EXTRA_BEACON_EVENT as a Serializable and the beacons
        // under EXTRA_BEACONS_LIST as a Parcelable list.
        BeaconEvent beaconEvent = (BeaconEvent) intent.getSerializableExtra(EXTRA_BEACON_EVENT);

        ArrayList<VMobBeacon> beacons = new ArrayList<>();
        // Every element is cast to VMobBeacon, so any other Parcelable type in the list throws
        // ClassCastException.
        for (Parcelable parcelable : intent.getParcelableArrayListExtra(EXTRA_BEACONS_LIST)) {
            beacons.add((VMobBeacon) parcelable);
        }

        // Called synchronously inside onReceive, so the usual onReceive time limits apply to
        // subclass work.
        onBeaconEvent(context, beaconEvent, beacons);
    }

    /**
     * Called when a beacon event happens.
     * 
     * See {@link BeaconEvent} for all types of beacon events.
     * 
     * @param context
     *            A relevant {@link Context} that can be passed for later use.
     * @param beaconEvent
     *            Type of beacon event detected.
     * @param list
     *            {@link ArrayList} of beacons related to the detected event type.
     */
    public abstract void onBeaconEvent(Context context, BeaconEvent beaconEvent, ArrayList<VMobBeacon> list);

}
