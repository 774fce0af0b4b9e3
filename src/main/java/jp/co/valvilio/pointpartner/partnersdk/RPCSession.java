package jp.co.valvilio.pointpartner.partnersdk;

/**
 * The member's session with the point card service: its access token and account, none while no
 * member is logged in, and the barcode number the barcode screen shows.
 */
class RPCSession {

    final String accessToken;
    final String accountIdentifier;
    private String barcodeNumber;

    RPCSession(String accessToken, String accountIdentifier) {
        this.accessToken = accessToken;
        this.accountIdentifier = accountIdentifier;
    }

    boolean isLoggedIn() {
        return accessToken != null;
    }

    synchronized String getBarcodeNumber() {
        return barcodeNumber;
    }

    /**
     * The barcode number is shown once: the next barcode screen reads a new one.
     */
    synchronized void onBarcodeScreenClosed() {
        barcodeNumber = null;
    }
}
