package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Told when the device has lost its network.
 */
interface ConnectivityListener {
    void showRetryState();
}
