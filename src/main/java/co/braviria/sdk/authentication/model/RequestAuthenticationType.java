package co.braviria.sdk.authentication.model;

/**
 * Type of authentication a request requires.
 */
public enum RequestAuthenticationType {

    /**
     * Constant order fixes each ordinal(), so reordering or inserting constants changes
     * ordinal-based comparisons and any stored ordinals.
     */
    DEVICE,
    MFA_CONSUMER,
    CONSUMER,
    ACTIVITY,

}
