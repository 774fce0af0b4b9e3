package jp.co.valvilio.pointpartner.sms_auth;

import java.io.Serializable;

/**
 * The request an SMS authentication runs for, as the terms screens hand it over: the member's
 * authentication status ("AUTHENTICATED" or an RPSDKAUTHERROR_* code) and the result status of the
 * call that gave it ("SUCCESS", "SYSTEM_ERROR").
 */
public interface AuthRequest extends Serializable {
    String getAuthStatus();

    String getResultStatus();
}
