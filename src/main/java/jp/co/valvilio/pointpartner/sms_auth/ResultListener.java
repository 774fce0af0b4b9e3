package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Leaving the SMS authentication from its result or error page.
 */
interface ResultListener {
    void onSkipRequested();
}
