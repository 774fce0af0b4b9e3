package jp.co.valvilio.pointpartner.partnersdk.init;

/**
 * The start-up screen as its presenter drives it: each step opens another screen, whose result comes
 * back to InitPresenter.onActivityResult.
 */
interface InitView {
    void showProgress();

    void openLoginWebView();

    void openUserGuide();

    void openRpcCard();

    void openTerms();

    void setResult(int resultCode);

    void finish();
}
