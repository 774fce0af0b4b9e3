/*
 * Holds a shared string constant, with the value "Success", for offer code.
 */
package co.braviria.sdk.content.offer;

public class OfferConstants {

    public static final String OFFER_RESERVATION_STATUS_SUCCESS = "Success";

}
