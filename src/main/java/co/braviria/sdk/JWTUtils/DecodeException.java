/*
 * Unchecked error for undecodable token data, constructed only within this package.
 */
package co.braviria.sdk.JWTUtils;

public class DecodeException extends RuntimeException {

    DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    DecodeException(String s) {
        super(s);
    }

}
