package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Told when the member has been logged out.
 */
public interface RPCLogoutListener {
    void onLogout();
}
