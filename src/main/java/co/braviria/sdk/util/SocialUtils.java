package co.braviria.sdk.util;

import co.braviria.sdk.consumer.model.SocialSource;

/**
 * Builds the credential sent to the platform for a social account.
 */
public class SocialUtils {

    private SocialUtils() {
    }

    /**
     * Facebook sends its access token as is. Twitter (OAuth 1.0a) needs the token secret as well,
     * and the user id when known, joined as "userId:token:secret".
     */
    public static String createSocialAccessToken(SocialSource source, String token, String userId, String secret) {
        if (source != SocialSource.TWITTER) {
            return token;
        }
        StringBuilder credential = new StringBuilder();
        if (userId != null && !userId.isEmpty()) {
            credential.append(userId).append(':');
        }
        credential.append(token);
        if (secret != null && !secret.isEmpty()) {
            credential.append(':').append(secret);
        }
        return credential.toString();
    }
}
