/*
 * Carries a server failure as an exception that holds the matched ServerError, the raw status
 * code, and the optional server error description and code. The public constructors all go through
 * the private one, mapping a raw code to its enum value (OTHER when nothing matches). The private
 * constructor also derives an HTTP status and sub-status. The four JWT token codes are reported as
 * 401, with the original code as the sub-status. Any other code passes through unchanged, with
 * errorCode as the sub-status. The API short code and URL start unset and are filled through
 * setters after construction.
 */
package co.braviria.sdk.network.error;

import co.braviria.sdk.VMobException;

import java.util.Arrays;

public class ServerApiException extends VMobException
{
    private final ServerError error;
    private Integer statusCode;
    private String errorDescription;
    private String errorCode;
    private String apiShortCode;
    private Integer httpStatusCode;
    private String httpSubStatusCode;
    private String url;

    public ServerApiException( ServerError error, String userFriendlyMessage )
    {
        // The status code comes from the enum itself. For OTHER that is null, so statusCode and
        // httpStatusCode end up null.
        this( error, error.getStatusCode(), userFriendlyMessage, null, null );
    }

    public ServerApiException( int statusCode, String userFriendlyMessage )
    {
        this( statusCode, userFriendlyMessage, null, null );
    }

    public ServerApiException( int statusCode, String userFriendlyMessage, String errorDescription, String errorCode )
    {
        // The lookup matches the exact code, for example 404 gives NOT_FOUND. Any unlisted code,
        // such as 499, gives OTHER while the raw 499 is still stored.
        this( ServerError.getServerErrorFromStatusCode( statusCode ), statusCode, userFriendlyMessage, errorDescription, errorCode );
    }

    private ServerApiException( ServerError error, Integer statusCode, String userFriendlyMessage, String errorDescription, String errorCode )
    {
        super( userFriendlyMessage );
        this.error = error;
        this.statusCode = statusCode;
        this.errorDescription = errorDescription;
        this.errorCode = errorCode;

        // Worked example: error JWT_TOKEN_EXPIRED with status 458 yields httpStatusCode 401 and
        // sub-status "458". NOT_FOUND with status 404 and errorCode "E1" yields 404 and "E1".
        Integer[] interceptedHTTPStatusCodes = {
                ServerError.JWT_TOKEN_UNAUTHORIZED.getStatusCode(),
                ServerError.JWT_REFRESH_TOKEN_UNAUTHORIZED.getStatusCode(),
                ServerError.JWT_TOKEN_EXPIRED.getStatusCode(),
                ServerError.JWT_REFRESH_TOKEN_EXPIRED.getStatusCode()
        };
        //ServerExceptionCodes have errorCode and errorDescription passed on. However,
        //they are not proper ServerExceptionCodes, just replacements for HTTP Status
        //codes. If we have one of these, we need to set them to be the HTTP status code
        //values
        if (Arrays.asList(interceptedHTTPStatusCodes).contains(error.getStatusCode())) {
            this.httpStatusCode = ServerError.UNAUTHORIZED.getStatusCode();
            this.httpSubStatusCode = statusCode.toString();
        }
        else {
            //If we do not have one of these codes, we need to pass the "real"
            //ones along as well.
            this.httpStatusCode = statusCode;
            // The sub-status is null whenever no errorCode was supplied.
            this.httpSubStatusCode = this.errorCode;
        }
    }

    public String getApiShortCode()
    {
        return apiShortCode;
    }

    public ServerError getError()
    {
        return error;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public Integer getHttpStatusCode()
    {
        return httpStatusCode;
    }

    public String getHttpSubStatusCode()
    {
        return httpSubStatusCode;
    }

    public Integer getStatusCode()
    {
        return statusCode;
    }

    public String getUrl()
    {
        return url;
    }

    public void setApiShortCode( String apiShortCode )
    {
        this.apiShortCode = apiShortCode;
    }

    /**
     * These setters overwrite the values the constructor derived, so any caller adjusting them
     * replaces the JWT-to-401 mapping.
     */
    public void setHttpStatusCode( Integer httpStatusCode )
    {
        this.httpStatusCode = httpStatusCode;
    }

    public void setHttpSubStatusCode( String httpSubStatusCode )
    {
        this.httpSubStatusCode = httpSubStatusCode;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }
}
