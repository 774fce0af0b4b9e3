/*
 * Lists the sign-up kinds, each holding an endpoint path string returned by getEndPoint; EMAIL,
 * the only constant, holds "/emailRegistrations".
 */
package co.braviria.sdk.consumer.model;

public enum SignUpType {

    EMAIL("/emailRegistrations");

    private final String mEndPoint;

    SignUpType(String endPoint) {
        mEndPoint = endPoint;
    }

    public String getEndPoint() {
        return mEndPoint;
    }
}
