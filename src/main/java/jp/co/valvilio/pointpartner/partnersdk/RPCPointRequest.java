package jp.co.valvilio.pointpartner.partnersdk;

/**
 * A request for the member's point balance.
 */
public class RPCPointRequest {

    /**
     * Told the balance; the point card service is not reachable here, so no request is made.
     */
    public interface OnPointListener {
    }
}
