/*
 * Keeps the SDK's authentication tokens in fields and in the storage handler: legacy device and
 * current strings, JWT access and refresh pairs for device, consumer and MFA, an activity token
 * and a stored MFA token. Login, signup, registration, refresh and logout handlers replace the
 * matching tokens, and loadTokensFromDisk restores the legacy, activity, device and consumer
 * tokens. Whether JWT or legacy tokens apply is decided at each call by whether the device or
 * consumer pair holds both tokens. Login state is derived from those same pairs rather than
 * stored.
 */
package co.braviria.sdk.network;

import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_ACTIVITY_ACCESS_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_CONSUMER_ACCESS_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_CONSUMER_MFA_REFRESH_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_CONSUMER_REFRESH_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_DEVICE_ACCESS_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_DEVICE_REFRESH_TOKEN;
import static co.braviria.sdk.util.SharedPreferencesUtils.Key.JWT_MFA_JWT_TOKEN;

import co.braviria.sdk.JWTUtils.JWTToken;
import co.braviria.sdk.JWTUtils.JWTTokenPair;
import co.braviria.sdk.authentication.model.RequestAuthenticationType;
import co.braviria.sdk.common.model.IMemoryStorageHandler;
import co.braviria.sdk.common.model.StorageHandlerFactory;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.util.SharedPreferencesUtils;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Manager for access token storage.
 */
public class AccessTokenUtils {

    /**
     * Mirrors the CURRENT_TOKEN and DEVICE_TOKEN storage entries; after logout the current token
     * equals the device token.
     */
    private String legacyCurrentToken;
    private String legacyDeviceToken;

    private JWTTokenPair deviceTokenPair = new JWTTokenPair(JWT_DEVICE_ACCESS_TOKEN, JWT_DEVICE_REFRESH_TOKEN, false);
    private JWTTokenPair consumerTokenPair = new JWTTokenPair(JWT_CONSUMER_ACCESS_TOKEN, JWT_CONSUMER_REFRESH_TOKEN, false);
    private JWTTokenPair mfaTokenPair = new JWTTokenPair(JWT_MFA_JWT_TOKEN, JWT_CONSUMER_MFA_REFRESH_TOKEN, false);

    /**
     * A cached value that getActivityJWTToken overwrites only on a well-formed read, so it can
     * outlive a malformed stored value.
     */
    private JWTToken activityJwtToken;

    private IMemoryStorageHandler storageHandler;

    /**
     * Identity hash printed in debug logs so that lines from different instances can be told
     * apart.
     */
    private int instanceHash;

    public static AccessTokenUtils getInstance() {
        // Resolves the instance from the Koin container, so the static helpers here act on
        // whatever instance Koin supplies.
        return KoinJavaComponent.get(AccessTokenUtils.class);
    }

    public AccessTokenUtils(IMemoryStorageHandler storageHandler) {
        this.storageHandler = storageHandler;
        this.instanceHash = System.identityHashCode(this);
    }

    /**
     * @return the Authorization header of the current user: the consumer's when logged in, the
     * device's otherwise
     */
    public static String getCurrentToken() {
        AccessTokenUtils utils = getInstance();
        return utils.getAuthenticationHeaderForRequestType(
                utils.isLoggedIn() ? RequestAuthenticationType.CONSUMER : RequestAuthenticationType.DEVICE);
    }

    public JWTToken getActivityJWTToken() {
        String activityToken = storageHandler.stringForKey(JWT_ACTIVITY_ACCESS_TOKEN.toString());
        if (activityToken != null) {
            // The stored value must be one prefix and one token separated by a single space. For
            // example, "t1 t2" becomes prefix "t1 " (space restored) and token "t2"; any other
            // shape leaves the cache unchanged.
            String[] tokenArray = activityToken.split(" ");
            if (tokenArray.length == 2) {
                activityJwtToken = new JWTToken(tokenArray[0] + " ", tokenArray[1]);
            }
        }
        return activityJwtToken;
    }

    public String getAuthenticationHeaderForRequestType(RequestAuthenticationType requestType) {
        JWTTokenPair pair = getTokenPairForAuthenticationType(requestType);
        // Before migration only the legacy strings apply: the current token first, then the device
        // token.
        if (hasMigratedToJWTAuthentication()) {
            if (pair != null && pair.hasBothTokens()) {
                // Once migrated, MFA requests read the stored MFA token string whether or not the
                // MFA pair is complete.
                if (requestType == RequestAuthenticationType.MFA_CONSUMER) {
                    return getInstance().getMfaJwtToken();
                }
                return pair.getAccessToken().getToken();
            } else if (requestType == RequestAuthenticationType.MFA_CONSUMER) {
                return getInstance().getMfaJwtToken();
            } else {
                /*
                 * If there is no access token for the type then default to device access token.
                 * Activity uses its own access token so has no need for fallback.
                 */
                JWTToken token = deviceTokenPair.getAccessToken();
                // For example, a consumer request with an incomplete consumer pair gets the device
                // access token, while an activity request gets null.
                if (requestType == RequestAuthenticationType.ACTIVITY || token == null) {
                    return null;
                }
                return token.getToken();
            }
        } else {
            return legacyCurrentToken != null ? legacyCurrentToken : legacyDeviceToken;
        }
    }

    public String getLegacyCurrentToken() {
        return legacyCurrentToken;
    }

    public String getLegacyDeviceToken() {
        return legacyDeviceToken;
    }

    public String getMfaJwtToken() {
        return storageHandler.stringForKey(JWT_MFA_JWT_TOKEN.toString());
    }

    @Nullable
    public String getRefreshTokenHeader(RequestAuthenticationType requestType) {
        // These two types never carry a refresh header.
        if (requestType == RequestAuthenticationType.MFA_CONSUMER || requestType == RequestAuthenticationType.ACTIVITY) {
            return null;
        }
        // The pair is chosen by login state, not by requestType, so a DEVICE request made while
        // logged in gets the consumer refresh token.
        JWTTokenPair tokenPair = isLoggedIn() ? getTokenPairForAuthenticationType(RequestAuthenticationType.CONSUMER) : getTokenPairForAuthenticationType(RequestAuthenticationType.DEVICE);
        if (tokenPair == null || tokenPair.getRefreshToken() == null) {
            return null;
        }
        // The header is the refresh token's toString, whereas the access path uses getToken.
        return tokenPair.getRefreshToken().toString();
    }

    public JWTTokenPair getTokenPairForAuthenticationType(RequestAuthenticationType requestType) {
        switch (requestType) {
            case CONSUMER:
                return consumerTokenPair;
            case DEVICE:
                return deviceTokenPair;
            case MFA_CONSUMER:
                return mfaTokenPair;
            case ACTIVITY:
            default:
                return null;
        }
    }

    /**
     * A device account also loses its device tokens before the logout. Logout then copies the
     * now-null device token into the current token, so both legacy strings end up null.
     */
    public void handleDeleteAccountAndIsDeviceAccount(boolean isDeviceAccount) {
        if (isDeviceAccount) {
            updateLegacyDeviceToken(null);
            deviceTokenPair.setAccessToken(null);
            deviceTokenPair.setRefreshToken(null);
        }
        handleLogout();
    }

    public void handleDeviceRegistration(AccessToken accessToken) {
        // Logs only whether each token is present, never the token values.
        Timber.tag("AccessTokenUtils").d("[%d].handleDeviceRegistration(), hasJwtAccessToken: %b, hasJwtRefreshToken: %b, hasLegacyToken: %b",
                instanceHash,
                accessToken.getJwtAccessToken(accessToken.getTokenType()) != null,
                accessToken.getJwtRefreshToken(accessToken.getTokenType()) != null,
                accessToken.getAccessToken() != null
        );
        // Registration must run first, because saving the activity token checks
        // hasMigratedToJWTAuthentication, which depends on the device pair set here.
        handleRegister(accessToken.getAccessToken(), accessToken.getJwtAccessToken(accessToken.getTokenType()), accessToken.getJwtRefreshToken(accessToken.getTokenType()));
        saveActivityTokenAfterDeviceRegistrationIfNeeded(accessToken.getJwtActivityToken());
    }

    /**
     * Clears out the consumer tokens.
     */
    public void handleExpiredRefreshToken(RequestAuthenticationType requestType) {
        // Activity expiry leaves the consumer session alone; every other type runs the logout path
        // and keeps the device tokens.
        if (requestType == RequestAuthenticationType.ACTIVITY) {
            return;
        }
        handleDeleteAccountAndIsDeviceAccount(false);
    }

    public void handleJWTActivityTokenWithType(JWTToken token) {
        activityJwtToken = token;

        // Falls back to a factory handler if the constructor was given null.
        if (this.storageHandler == null) {
            this.storageHandler = new StorageHandlerFactory().getHandler();
        }

        if (token != null) {
            // Storage keeps only the token string; getActivityJWTToken later splits it back into
            // prefix and token.
            storageHandler.writeStringForKey(JWT_ACTIVITY_ACCESS_TOKEN.toString(), token.getToken());
        } else {
            storageHandler.writeStringForKey(JWT_ACTIVITY_ACCESS_TOKEN.toString(), null);
        }
    }

    public void handleLogin(String currentToken, JWTToken accessToken, JWTToken refreshToken) {
        consumerTokenPair.setAccessToken(accessToken);
        consumerTokenPair.setRefreshToken(refreshToken);

        // Replaces the consumer pair and the legacy current token; device tokens are untouched.
        updateLegacyCurrentToken(currentToken);
    }

    public void handleLogout() {
        updateJwtMfaToken(null);
        // Setting the current token to the device token makes isLoggedIn see equal legacy strings
        // and report logged out.
        updateLegacyCurrentToken(legacyDeviceToken);

        consumerTokenPair.setAccessToken(null);
        consumerTokenPair.setRefreshToken(null);

        // Invalidate activity token.
        handleJWTActivityTokenWithType(null);
    }

    /**
     * requestType must map to a pair (CONSUMER, DEVICE or MFA_CONSUMER); ACTIVITY maps to null.
     */
    public void handleRefreshJWTTokenWithType(RequestAuthenticationType requestAuthenticationType, JWTToken token, JWTToken refreshToken) {
        JWTTokenPair tokenPair = getTokenPairForAuthenticationType(requestAuthenticationType);
        tokenPair.setAccessToken(token);
        tokenPair.setRefreshToken(refreshToken);
    }

    public void handleRegister(String legacyToken, JWTToken jwtToken, JWTToken refreshToken) {
        deviceTokenPair.setAccessToken(jwtToken);
        deviceTokenPair.setRefreshToken(refreshToken);

        updateLegacyDeviceToken(legacyToken);
    }

    public void handleSignup(String currentToken, JWTToken jwtToken, JWTToken refreshToken) {
        handleLogin(currentToken, jwtToken, refreshToken);
    }

    public Boolean hasExistingActivityToken() {
        // A missing or expired cached activity token counts as absent; only the field is checked,
        // not storage.
        return activityJwtToken != null && !activityJwtToken.isExpired(0L);
    }

    public boolean hasMigratedToJWTAuthentication() {
        // Migration is not a stored flag. It holds while either pair has both tokens, so clearing
        // both pairs sends lookups back to the legacy strings.
        return deviceTokenPair.hasBothTokens() || consumerTokenPair.hasBothTokens();
    }

    public boolean hasRegisteredDevice() {
        if (hasMigratedToJWTAuthentication()) {
            boolean isValidDeviceTokenPair = deviceTokenPair.hasBothTokens();
            boolean isDeviceRefreshExpired = deviceTokenPair.getRefreshToken() != null && deviceTokenPair.getRefreshToken().isExpired(0L);
            Timber.tag("AccessTokenUtils").d(
                    "[%d].hasRegisteredDevice() - isValidDeviceTokenPair: %b, isDeviceRefreshExpired: %b, hasDeviceJwtAccessToken: %b, hasDeviceJwtRefreshToken: %b",
                    instanceHash,
                    isValidDeviceTokenPair,
                    isDeviceRefreshExpired,
                    deviceTokenPair.getAccessToken() != null,
                    deviceTokenPair.getRefreshToken() != null);

            // A complete device pair with an expired refresh token counts as unregistered. So does
            // a migrated state held only by the consumer pair.
            return deviceTokenPair.hasBothTokens() && !deviceTokenPair.getRefreshToken().isExpired(0L);
        }
        return legacyDeviceToken != null;
    }

    /**
     * Checks in order: a complete consumer pair decides through isRefreshRequired, and a complete
     * device pair alone means logged out. Otherwise logged in requires a current token that
     * differs from the device token: current "a" with device "b" gives true, while both "b" gives
     * false.
     */
    public boolean isLoggedIn() {
        if (consumerTokenPair.hasBothTokens()) {
            return consumerTokenPair.isRefreshRequired();
        }

        if (deviceTokenPair.hasBothTokens()) {
            return false;
        }

        if (getLegacyCurrentToken() != null && getLegacyCurrentToken().equals(getLegacyDeviceToken())) {
            return false;
        }

        return legacyCurrentToken != null;
    }

    public void loadTokensFromDisk() {
        // The legacy strings are read straight from storage; the activity token is parsed before
        // the device and consumer pairs load their own values.
        legacyDeviceToken = storageHandler.stringForKey(SharedPreferencesUtils.Key.DEVICE_TOKEN.toString());
        legacyCurrentToken = storageHandler.stringForKey(SharedPreferencesUtils.Key.CURRENT_TOKEN.toString());

        activityJwtToken = getActivityJWTToken();
        deviceTokenPair.loadTokens();
        consumerTokenPair.loadTokens();
    }

    public void saveActivityTokenAfterDeviceRegistrationIfNeeded(JWTToken jwtActivityToken) {
        if (hasMigratedToJWTAuthentication() && jwtActivityToken != null) {
            // When logged out, a new activity token always replaces the old one; when logged in,
            // it is saved only if no unexpired activity token exists.
            if (!isLoggedIn()) {
                handleJWTActivityTokenWithType(jwtActivityToken);
            } else if (!hasExistingActivityToken()) {
                handleJWTActivityTokenWithType(jwtActivityToken);
            }
        }
    }

    /**
     * Writes only to storage, where getMfaJwtToken reads it; the MFA pair is not changed.
     */
    public void updateJwtMfaToken(JWTToken mfaJwtToken) {
        if (this.storageHandler == null) {
            this.storageHandler = new StorageHandlerFactory().getHandler();
        }

        if (mfaJwtToken != null) {
            storageHandler.writeStringForKey(JWT_MFA_JWT_TOKEN.toString(), mfaJwtToken.getToken());
        } else {
            storageHandler.writeStringForKey(JWT_MFA_JWT_TOKEN.toString(), null);
        }
    }

    public void updateLegacyCurrentToken(String currentToken) {
        // Storage is written before the field, so both hold the same value once this returns.
        storageHandler.writeStringForKey(SharedPreferencesUtils.Key.CURRENT_TOKEN.toString(), currentToken);
        legacyCurrentToken = currentToken;
    }

    public void updateLegacyDeviceToken(String deviceToken) {
        storageHandler.writeStringForKey(SharedPreferencesUtils.Key.DEVICE_TOKEN.toString(), deviceToken);
        legacyDeviceToken = deviceToken;
    }
}
