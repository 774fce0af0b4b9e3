package jp.co.valvilio.pointpartner.sms_auth;

/**
 * The steps of the SMS and voice pages: the phone number, the code sent to it, sending it again, and
 * taking the code by a voice call instead.
 */
interface SmsAuthStepListener {
    void submitPhoneNumber(String phoneNumber);

    void sendSmsCode(String code);

    void onResendCode();

    void onVerifyCode();
}
