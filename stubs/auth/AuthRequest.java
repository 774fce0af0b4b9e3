/*
 * Stand-in for the point card SDK's authentication result (package "auth", which no file holds and
 * no registry serves): the result status of a call ("SUCCESS", "SYSTEM_ERROR") and the member's
 * authentication status ("AUTHENTICATED" or an RPSDKAUTHERROR_* code). The SMS authentication
 * screen reads it as its own request type.
 */
package auth;

public class AuthRequest implements jp.co.valvilio.pointpartner.sms_auth.AuthRequest {

    private String authStatus;
    private String resultStatus;

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
