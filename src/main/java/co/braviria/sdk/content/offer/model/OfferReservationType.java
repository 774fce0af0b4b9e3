/*
 * Reservation kinds, written to and read from JSON as "0" and "1".
 */
package co.braviria.sdk.content.offer.model;

import com.google.gson.annotations.SerializedName;

public enum OfferReservationType
{
    @SerializedName("0")
    Standard,

    @SerializedName("1")
    Unburnt
}
