package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Told whether the member's phone has been authenticated.
 */
interface AuthStatusListener {
    void setAuthenticated(boolean authenticated);
}
