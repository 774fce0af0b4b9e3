package jp.co.valvilio.pointpartner.sms_auth;

/**
 * The SMS authentication screen as its presenter drives it.
 */
interface SmsAuthCallbacks extends AuthStatusListener, ErrorDialogListener {
    void saveRequest(AuthRequest authRequest, int requestType);

    void showLoading(boolean show);

    void showFirstStep();

    void showSecondStep();

    void showResultPage();

    void showErrorState();

    void addAuthenticatedExtra();

    void onAuthenticationComplete();

    void finish();
}
