package jp.co.valvilio.pointpartner.sms_auth;

import java.io.Serializable;

/**
 * The request an SMS authentication runs for, as the terms screens hand it over: a() is the member's
 * authentication status ("AUTHENTICATED" or an RPSDKAUTHERROR_* code), c() the result status of the
 * call that gave it ("SUCCESS", "SYSTEM_ERROR").
 */
public interface AuthRequest extends Serializable {
    String a();

    String c();
}
