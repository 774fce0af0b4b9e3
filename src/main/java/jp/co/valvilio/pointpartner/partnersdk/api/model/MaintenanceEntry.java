package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

/**
 * The maintenance notice a banner response may carry.
 */
public abstract class MaintenanceEntry implements Parcelable {
}
