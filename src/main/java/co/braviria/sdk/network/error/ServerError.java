package co.braviria.sdk.network.error;

/**
 * HTTP status codes the server returns, including its custom JWT codes in the 45x and 46x range.
 */
public enum ServerError
{
    /**
     * Bad request presented to server
     */
    BAD_REQUEST(400),
    /**
     * User is attempting to access a resource that is not authorized
     */
    UNAUTHORIZED(401),
    /**
     * This feature will require additional payment to be used
     */
    PAYMENT_REQUIRED(402),
    /**
     * User attempting to access a resource that the server has detected as a breach of security
     */
    FORBIDDEN(403),
    /**
     * User attempting to access a resource that does not exist on the server
     */
    NOT_FOUND(404),
    /**
     * User is trying to update resource that it has changed since it has been requested (for example)
     */
    CONFLICT(409),
    /**
     * Internal Server Error
     */
    INTERNAL_ERROR(500),
    /**
     * VMob Server is under maintenance and cannot handle requests
     */
    MAINTENANCE(503),
    /**
     * JWT Token has expired
     */
    JWT_TOKEN_EXPIRED(458),
    /**
     * JWT Token has not been provided
     */
    JWT_TOKEN_UNAUTHORIZED(457),
    /**
     * JWT Refresh token has expired
     */
    JWT_REFRESH_TOKEN_EXPIRED(468),
    /**
     * MFA Token has Expired/ Forced Logout
     */
    MFA_TOKEN_FORCED_LOGOUT(469),
    /**
     * JWT Refresh token has not been provided
     */
    JWT_REFRESH_TOKEN_UNAUTHORIZED(467),
    /**
     * Other (unexpected) error
     */
    OTHER(null);

    private Integer mStatusCode;

    private ServerError( Integer statusCode )
    {
        mStatusCode = statusCode;
    }

    /**
     * This is a linear search. OTHER has a null code, so it is skipped in the loop and returned
     * for any code not listed, for example 418.
     */
    public static ServerError getServerErrorFromStatusCode( int statusCode )
    {
        for ( ServerError error : ServerError.values() )
        {
            Integer code = error.getStatusCode();
            // The null check avoids unboxing OTHER's null code, which would throw.
            if ( code != null && code == statusCode )
            {
                return error;
            }
        }

        return ServerError.OTHER;
    }

    /**
     * @return the status HTTP code
     */
    public Integer getStatusCode()
    {
        return mStatusCode;
    }
}
