package co.braviria.sdk.JWTUtils;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * One JSON Web Token together with its token type (such as "Bearer" or "Device"). The expiry is
 * read from the token's "exp" claim; a token without one never expires.
 */
public class JWTToken {

    private final String type;
    private final String token;
    @Nullable
    private final JWTPayload payload;

    public JWTToken(String type, String token) {
        this.type = type == null ? "" : type.trim();
        this.token = token;
        this.payload = parsePayload(token);
    }

    @Nullable
    private static JWTPayload parsePayload(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            return new JWTDeserializer().parsePayload(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    /**
     * @return the value sent in the Authorization header: the type, a space and the token
     */
    public String getToken() {
        return type.isEmpty() ? token : type + " " + token;
    }

    public String getAuthorizationHeader() {
        return getToken();
    }

    public String tokenValue() {
        return getToken();
    }

    @Nullable
    public Date getExpiresAt() {
        return payload == null ? null : payload.expiresAt;
    }

    /**
     * @param leeway seconds the token is still taken as valid after its expiry
     */
    public boolean isExpired(long leeway) {
        Date expiresAt = getExpiresAt();
        return expiresAt != null && System.currentTimeMillis() > expiresAt.getTime() + leeway * 1000L;
    }

    /**
     * Two space-separated parts, type then token, as JWTTokenPair reads them back.
     */
    public String toStorageString() {
        return type + " " + token;
    }

    @Override
    public String toString() {
        return getToken();
    }
}
