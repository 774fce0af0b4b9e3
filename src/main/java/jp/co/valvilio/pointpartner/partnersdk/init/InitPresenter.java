package jp.co.valvilio.pointpartner.partnersdk.init;

import android.app.Activity;
import android.content.Intent;

import network.NetworkChecker;
import repository.InitRepository;
import settings.InitSettings;

/**
 * Takes the member through the point card's start-up: the vendor's sign-in, then the user guide and
 * the card until the member has agreed to the guide, then the terms. The screen finishes with
 * RESULT_OK once every step has been completed, the member's authentication being saved, and with
 * RESULT_CANCELED as soon as a step is left or the device is offline.
 */
class InitPresenter {

    private static final int REQUEST_TERMS = 1002;
    private static final int REQUEST_LOGIN = 1004;
    private static final int REQUEST_USER_GUIDE = 1005;
    private static final int REQUEST_CARD = 1006;

    /** RPCUserGuideActivity's result extra: 2 when the member agrees, 1 when not. */
    private static final String EXTRA_BUTTON = "rakuten.pointcard.intent.extra.BUTTON";

    private final NetworkChecker networkChecker;
    private final InitRepository repository;
    private final InitSettings settings;
    private final InitView view;

    InitPresenter(NetworkChecker networkChecker, InitRepository repository, InitSettings settings, InitView view) {
        this.networkChecker = networkChecker;
        this.repository = repository;
        this.settings = settings;
        this.view = view;
    }

    void start() {
        view.showProgress();
        if (!networkChecker.isOnline()) {
            finish(Activity.RESULT_CANCELED);
        } else if (!repository.isLoggedIn()) {
            view.openLoginWebView();
        } else {
            continueAfterLogin();
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            finish(Activity.RESULT_CANCELED);
            return;
        }
        switch (requestCode) {
            case REQUEST_LOGIN:
                continueAfterLogin();
                break;
            case REQUEST_USER_GUIDE:
                if (data != null && data.getIntExtra(EXTRA_BUTTON, 0) == 2) {
                    settings.setUserGuideShown(true);
                    view.openRpcCard();
                } else {
                    finish(Activity.RESULT_CANCELED);
                }
                break;
            case REQUEST_CARD:
                continueAfterLogin();
                break;
            case REQUEST_TERMS:
                networkChecker.markAuthenticated();
                networkChecker.saveState();
                finish(Activity.RESULT_OK);
                break;
            default:
                break;
        }
    }

    private void continueAfterLogin() {
        if (!settings.isUserGuideShown()) {
            view.openUserGuide();
        } else if (!repository.isTermsAccepted()) {
            view.openTerms();
        } else {
            networkChecker.markAuthenticated();
            networkChecker.saveState();
            finish(Activity.RESULT_OK);
        }
    }

    private void finish(int resultCode) {
        view.setResult(resultCode);
        view.finish();
    }
}
