package co.braviria.sdk.content.offer.model;

/**
 * How an offer is paid for ("paymentType"). No value is read by name in this code; a value the
 * server sends that is not listed here reads as null.
 */
public enum PaymentType {
}
