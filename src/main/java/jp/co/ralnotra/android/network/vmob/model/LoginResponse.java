/*
 * Mutable holder for a login result: an access token, the user model, a list of cross references
 * and a flag for an MFA token. Each setter stores the reference it is given, so the list and user
 * model are shared with the caller.
 */
package jp.co.ralnotra.android.network.vmob.model;

import java.util.List;

import jp.co.ralnotra.android.network.common.model.JapanUserModel;

public class LoginResponse {

    protected String accessToken;
    protected JapanUserModel consumer;
    protected List<CrossReference> crossReferences;
    /**
     * Records only whether an MFA token was present; the token itself is not kept.
     */
    protected boolean hasJwtMfaToken;

    public String getAccessToken() {
        return accessToken;
    }

    public JapanUserModel getConsumer() {
        return consumer;
    }

    public List<CrossReference> getCrossReferences() {
        return crossReferences;
    }

    public boolean hasJwtMfaToken() {
        return hasJwtMfaToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setConsumer(JapanUserModel consumer) {
        this.consumer = consumer;
    }

    public void setCrossReferences(List<CrossReference> crossReferences) {
        this.crossReferences = crossReferences;
    }

    public void setHasJwtMfaToken(boolean hasJwtMfaToken) {
        this.hasJwtMfaToken = hasJwtMfaToken;
    }
}
