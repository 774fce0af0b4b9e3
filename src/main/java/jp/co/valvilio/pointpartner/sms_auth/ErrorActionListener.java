package jp.co.valvilio.pointpartner.sms_auth;

/**
 * The actions of the error and retry pages: start again, or read the help page.
 */
interface ErrorActionListener {
    void onResendRequested();

    void openHelpPage();
}
