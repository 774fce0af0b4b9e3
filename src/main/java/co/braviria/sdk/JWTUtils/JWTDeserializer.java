/*
 * Gson deserializer that turns a token's JSON payload into a JWTPayload. parsePayload reads the
 * registered claims (iss, sub, exp, nbf, iat, jti, aud) into typed values, converting numeric
 * dates through readDate. It also wraps every top-level member, registered ones included, as a
 * ClaimImpl in a map. deserialize only delegates to parsePayload, so the same logic runs when the
 * class is registered with Gson.
 */
package co.braviria.sdk.JWTUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWTDeserializer implements JsonDeserializer {
    public JWTDeserializer() {
    }

    public JWTPayload parsePayload(JsonElement json) throws JsonParseException {
        // Anything but a JSON object, JSON null included, ends in DecodeException rather than
        // JsonParseException.
        if (!json.isJsonNull() && json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            // A missing string claim becomes null; a present one goes through Gson's getAsString,
            // which throws for a JSON object.
            String issuer = !jsonObject.has("iss") ? null : jsonObject.get("iss").getAsString();
            String subject = !jsonObject.has("sub") ? null : jsonObject.get("sub").getAsString();
            Date expiresAt = this.readDate(jsonObject, "exp");
            Date notBefore = this.readDate(jsonObject, "nbf");
            Date issuedAt = this.readDate(jsonObject, "iat");
            String jwtId = !jsonObject.has("jti") ? null : jsonObject.get("jti").getAsString();
            // aud may be one string or an array of strings, and both become a list: "a" gives [a],
            // ["a","b"] gives [a, b], and a missing aud leaves this empty list.
            List<String> audience = Collections.emptyList();
            if (jsonObject.has("aud")) {
                JsonElement audienceElement = jsonObject.get("aud");
                if (audienceElement.isJsonArray()) {
                    JsonArray audienceArray = audienceElement.getAsJsonArray();
                    audience = new ArrayList<>(audienceArray.size());

                    for (int i = 0; i < audienceArray.size(); ++i) {
                        String aud = audienceArray.get(i).getAsString();
                        audience.add(aud);
                    }
                } else {
                    audience = Collections.singletonList(audienceElement.getAsString());
                }
            }

            Map<String, Claim> claimsObject = new HashMap<>();

            for (Map.Entry<String, JsonElement> elem : jsonObject.entrySet()) {
                claimsObject.put(elem.getKey(), new ClaimImpl(elem.getValue()));
            }

            return new JWTPayload(issuer, subject, expiresAt, notBefore, issuedAt, jwtId, audience, claimsObject);
        } else {
            throw new DecodeException("The token\'s payload had an invalid JSON format.");
        }
    }

    private Date readDate(JsonObject node, String claimName) {
        if (!node.has(claimName)) {
            return null;
        } else {
            // claim values are seconds since the epoch
            long dateValue = node.get(claimName).getAsLong() * 1000L;
            // dateValue is in milliseconds, e.g. exp 1500000000 gives 1500000000000; a present but
            // non-numeric value makes getAsLong throw before this point.
            return new Date(dateValue);
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return this.parsePayload(json);
    }
}
