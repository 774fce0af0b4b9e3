package co.braviria.sdk.content.offer.model;

/**
 * How an offer is redeemed (its "codeType"). No value is read by name in this code; a value the
 * server sends that is not listed here reads as null.
 */
public enum RedemptionType {
}
