/*
 * Keeps an access and a refresh JWTToken in memory and mirrors them into a key-value store
 * obtained from StorageHandlerFactory. In normal mode the tokens live under separate access and
 * refresh keys; in device mode only a device key is set, and the access token is written to and
 * read from it. loadTokens restores the fields from storage and parses each stored value as two
 * space-separated parts. The setters keep memory and storage in step, and isRefreshRequired
 * assumes both tokens are already set.
 */
package co.braviria.sdk.JWTUtils;

import androidx.annotation.Nullable;

import co.braviria.sdk.common.model.IMemoryStorageHandler;
import co.braviria.sdk.common.model.StorageHandlerFactory;
import co.braviria.sdk.util.SharedPreferencesUtils;

public class JWTTokenPair {

    private String accessTokenKey;
    private String refreshTokenKey;
    private String deviceTokenKey;

    @Nullable
    private JWTToken accessToken;

    @Nullable
    private JWTToken refreshToken;

    private IMemoryStorageHandler storage;

    public JWTToken getAccessToken() {
        return accessToken;
    }

    public JWTToken getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(JWTToken accessToken) {
        if (accessToken == null) {
            // clearing the access token also clears the stored device token
            this.storage.writeStringForKey(this.accessTokenKey, null);
            this.storage.writeStringForKey(this.deviceTokenKey, null);
            this.accessToken = null;
            this.deviceTokenKey = null;
        } else {
            // With no access key set, which happens in device mode, the token is written under the
            // device key instead.
            this.storage.writeStringForKey(this.accessTokenKey != null ? this.accessTokenKey : this.deviceTokenKey, accessToken.toStorageString());
            this.accessToken = accessToken;
        }
    }

    public void setRefreshToken(JWTToken refreshToken) {
        if (refreshToken == null) {
            this.storage.writeStringForKey(this.refreshTokenKey, null);
            this.refreshToken = null;
        } else {
            this.storage.writeStringForKey(this.refreshTokenKey, refreshToken.toStorageString());
            this.refreshToken = refreshToken;
        }

    }

    private void initTokenKeys(String accessTokenKey, String refreshTokenKey) {
        this.accessTokenKey = accessTokenKey;
        this.refreshTokenKey = refreshTokenKey;
        this.storage = (new StorageHandlerFactory()).getHandler();
    }

    private void initDeviceTokenKey(String deviceTokenKey) {
        this.deviceTokenKey = deviceTokenKey;
        this.storage = (new StorageHandlerFactory()).getHandler();
    }

    /**
     * isDeviced picks the key layout: false stores access and refresh under their own keys, while
     * true uses the access key's name as the device key and leaves both the access and refresh
     * keys null.
     */
    public JWTTokenPair(SharedPreferencesUtils.Key accessTokenKey,
                        SharedPreferencesUtils.Key refreshTokenKey, boolean isDeviced) {
        if (!isDeviced) {
            initTokenKeys(accessTokenKey.toString(), refreshTokenKey.toString());
        } else {
            String deviceKey = accessTokenKey.toString();
            refreshTokenKey.toString();
            initDeviceTokenKey(deviceKey);
        }
    }


    /**
     * Returns true unless both tokens have type Device, compared case-insensitively. If either
     * type is null, it instead returns true when at least one token is not expired at zero offset.
     */
    public boolean isRefreshRequired() {
        if(this.accessToken.getType() != null && this.refreshToken.getType() != null) {
            return !this.accessToken.getType().equalsIgnoreCase("Device") || !this.refreshToken.getType().equalsIgnoreCase("Device");
        } else {
            return !this.accessToken.isExpired(0L) || !this.refreshToken.isExpired(0L);
        }
    }

    public void loadTokens() {
        // tokens are stored as two space-separated parts
        String serializedAccessToken = this.storage.stringForKey(this.accessTokenKey);
        // The refresh token is read only when an access value is stored. A value that does not
        // split into exactly two parts is ignored and leaves the field as it was.
        if(serializedAccessToken != null) {
            String[] accessPieces = serializedAccessToken.split(" ");
            if(accessPieces.length == 2) {
                this.accessToken = new JWTToken(accessPieces[0], accessPieces[1]);
            }

            String serializedRefreshToken = this.storage.stringForKey(this.refreshTokenKey);
            if(serializedRefreshToken != null) {
                String[] refreshPieces = serializedRefreshToken.split(" ");
                if(refreshPieces.length == 2) {
                    this.refreshToken = new JWTToken(refreshPieces[0], refreshPieces[1]);
                }
            }
        }

        // Read last, so a stored device token replaces any access token loaded above.
        String serializedDeviceToken = this.storage.stringForKey(this.deviceTokenKey);
        if(serializedDeviceToken != null) {
            String[] devicePieces = serializedDeviceToken.split(" ");
            if(devicePieces.length == 2) {
                this.accessToken = new JWTToken(devicePieces[0], devicePieces[1]);
            }
        }

    }

    public boolean canRefreshAccessToken() {
        if(this.hasBothTokens()) {
            // Renewal is possible only when the access token has expired and the refresh token has
            // not.
            return this.accessToken.isExpired(0L) && !this.refreshToken.isExpired(0L);
        } else {
            return false;
        }
    }

    public boolean hasBothTokens() {
        return this.accessToken != null && this.refreshToken != null;
    }

    public boolean hasRefreshToken() {
        return this.refreshToken != null;
    }

    /**
     * Usable for authenticated requests: both tokens are present and the refresh token has not
     * expired, so an expired access token can still be renewed.
     */
    public boolean isValid() {
        return hasBothTokens() && !this.refreshToken.isExpired(0L);
    }
}
