/*
 * Wraps a failure cause together with an ExceptionReason, which getReason returns so callers can
 * branch on the kind of server error.
 */
package jp.co.ralnotra.android.network.common.exception;

public class ServerApiException extends ApiException
{
	private ExceptionReason reason;

	public ServerApiException(ExceptionReason reason, Throwable cause)
	{
		super(cause);
		this.reason = reason;
	}

	public ExceptionReason getReason()
	{
		return reason;
	}

	public enum ExceptionReason
	{
		SIGINUP_CONFLICT,
		SIGNUP_FRAUD,
		LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT,
		INTERNAL_ERROR,
	}
}
