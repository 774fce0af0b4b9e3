package jp.co.valvilio.pointpartner.partnersdk;

/**
 * A logged-in member's session with the point card service: its access token and account.
 */
class RPCSession {

    final String accessToken;
    final String accountIdentifier;

    RPCSession(String accessToken, String accountIdentifier) {
        this.accessToken = accessToken;
        this.accountIdentifier = accountIdentifier;
    }
}
