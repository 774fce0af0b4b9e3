/*
 * Holds a circular geofence (ID, centre latitude and longitude, radius) that Gson maps from the
 * "id", "latitude", "longitude" and "radius" fields and Android can pass as a Parcelable. Identity
 * is the ID alone: equals and hashCode ignore coordinates and radius, so two records with one ID
 * but different centres are equal in sets and maps. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package co.braviria.sdk.location.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class VMobGeofence implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("radius")
    private float mRadius;

    /**
     * Default constructor
     */
    public VMobGeofence() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them (ID, latitude, longitude, radius);
     * reordering either side garbles the values.
     */
    protected VMobGeofence(Parcel in) {
        mId = ParcelableUtils.readString(in);
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mRadius = in.readFloat();
    }

    @Override
    public boolean equals(Object o) {

        // This check also covers null, since instanceof is false for null.
        if ( ! (o instanceof  VMobGeofence)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        VMobGeofence geofence = (VMobGeofence)o;

        return mId.equals(geofence.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    /**
     * Gets Geofence ID
     * @return geofence ID
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets Geofence latitude
     * @return geofence latitude
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Gets Geofence longitude
     * @return geofence longitude
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Gets Geofence radius
     * @return geofence radius
     */
    public float getRadius() {
        // A radius of zero or below, including the unset default, reads back as 500: 0 gives 500,
        // and 120 gives 120. The field itself keeps the raw value.
        return mRadius > 0 ? mRadius : 500.0F;
    }

    /**
     * Sets Geofence ID
     * @param id - geofence ID
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Sets Geofence latitude
     * @param latitude - geofence latitude
     */
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    /**
     * Sets Geofence longitude
     * @param longitude - geofence longitude
     */
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
    /**
     * Sets Geofence radius
     * @param radius - geofence radius
     */
    public void setRadius(float radius) {
        mRadius = radius;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mId);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        // Writes the raw field, not getRadius, so an unset radius is still 0 after a round trip.
        dest.writeFloat(mRadius);
    }

    public static final Creator<VMobGeofence> CREATOR = new Creator<VMobGeofence>() {
        @Override
        public VMobGeofence createFromParcel(Parcel in) {
            return new VMobGeofence(in);
        }

        @Override
        public VMobGeofence[] newArray(int size) {
            return new VMobGeofence[size];
        }
    };

    @Override
    public String toString() {
        return String.format("ID: %s, Latitude: %s, Longitude: %s, Radius: %s", mId, mLatitude, mLongitude, mRadius);
    }
}
