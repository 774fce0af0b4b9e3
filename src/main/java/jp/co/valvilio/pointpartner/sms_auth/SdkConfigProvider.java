package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Registers a terms screen's acceptance with the point card's authentication service that the SDK
 * configuration names, and tells the screen the answer on the main thread.
 */
public final class SdkConfigProvider {

    public static final SdkConfigProvider INSTANCE = new SdkConfigProvider();

    private SdkConfigProvider() {
    }

    public void register(ErrorActions.ErrorActionListener listener) {
        SdkConfig config = SdkConfig.config;
        config.getAuthApi().register(
                result -> config.getMainExecutor().execute(() -> listener.onAuthResult(result)),
                error -> config.getMainExecutor().execute(() -> listener.onAuthError(error)));
    }
}
