package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Shows a failed call to the authentication service.
 */
interface ErrorDialogListener {
    void showGenericError();
}
