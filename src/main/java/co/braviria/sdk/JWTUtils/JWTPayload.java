/*
 * Holds the subject, expiry and issue time of a decoded token in final, package-visible fields set
 * once by the package-private constructor that JWTDeserializer calls.
 */
package co.braviria.sdk.JWTUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JWTPayload {
    final String subject;
    final Date expiresAt;
    final Date issuedAt;

    JWTPayload(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String jwtId, List<String> audience, Map<String, Claim> claims) {
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.issuedAt = issuedAt;
        Collections.unmodifiableMap(claims);
    }
}
