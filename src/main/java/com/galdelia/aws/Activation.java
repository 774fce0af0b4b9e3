/*
 * Activates the app against an authentication service. It keeps the returned access token, user
 * id, AWS session credentials, DynamoDB key settings and Kinesis stream settings in public fields
 * of one shared static instance. execute replaces that instance and loads the saved encrypted
 * reply through Util; it requests a new reply when none is found, and otherwise parses the saved
 * one and re-requests it only when forced or within 12 hours of expiry. activate runs
 * requestAuthentication on a worker thread, repeating while the result is the retry code, then
 * turns negative result codes into JBCPActivateException. requestAuthentication signs the request
 * with HMAC-SHA1, posts JSON, parses the reply into the fields and saves it encrypted.
 */
package com.galdelia.aws;

import android.content.Context;
import android.util.Base64;

import com.amazonaws.util.DateUtils;
import com.galdelia.JBCPActivateException;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Activation {

	/**
	 * JBCPManager's package name unless that is empty, in which case the context's package name is
	 * used; it is sent as application_identifier.
	 */
	private String packageName;
	
	private Context context;

	/**
	 * Set by execute; requestAuthentication dereferences secretToken, so a null value throws
	 * inside the worker thread and activate reports it as result -901.
	 */
	public String requestToken;
	public String secretToken;

	public String version;
	public String access_token_value;
	/**
	 * Seconds since the epoch, filled from the aws.expired_at field of the reply rather than from
	 * access_token; isExpired compares against it.
	 */
	public long access_token_created_at;
	public long access_token_expired_at;

	public String user_id;

	public String aws_access_key_id;
	public String aws_secret_access_key;
	public String aws_session_token;
	public long aws_expired_at;
	
	public String dynamo_table_name;

	public String dynamo_hashkey_col;
	public String dynamo_hashkey_val;
	public String dynamo_secondarykey_col;
	public String dynamo_secondarykey_val;
	
	public String kinesis_stream;
	public String kinesis_hash;

	/**
	 * Replaced by initialize and by every execute call; getInstance returns null until one of them
	 * has run.
	 */
	private static Activation instance = null;

	/**
	 * Written by the worker thread or its uncaught-exception handler and read by activate only
	 * after join, which makes the written value visible to the caller.
	 */
	private int activationResult;
	private Throwable activationError;

	/**
	 * Initialize Activation
	 */
	public static Activation initialize(Context ctx) {
		// Fields stay null here because no saved data is read; they are filled only when execute
		// or activate runs.
		instance = new Activation(ctx);
		
		return instance;
	}
	
	/**
	 * Constructor
	 */
	private Activation(Context ctx) {
		context = ctx;
		
		packageName = JBCPManager.getPackageName().equals("") ? context.getPackageName() : JBCPManager.getPackageName();

		requestToken = null;
		secretToken = null;

		version = null;
		access_token_value = null;
		access_token_created_at = 0;
		access_token_expired_at = 0;

		user_id = null;

		aws_access_key_id = null;
		aws_secret_access_key = null;
		aws_session_token = null;
		aws_expired_at = 0;

		dynamo_table_name = null;

		dynamo_hashkey_col = null;
		dynamo_hashkey_val = null;

		dynamo_secondarykey_col = null;
		dynamo_secondarykey_val = null;
	}

	/**
	 * Get instance
	 */
	public static Activation getInstance() {
		return instance;
	}

	/**
	 * Read activation data from saved file
	 */
	private String readActivationData() {
		// Util decrypts the stored text; execute treats a null result as "no saved activation".
		String encrypted_activate_data = Util.readFile(context, "jbcp_activation_data");
		return Util.decrypt(encrypted_activate_data);
	}

	/**
	 * Execute activation
	 * If you want to get activation information after the execution of this method,
	 * you can get it from the fields of the instance.
	 */
	public static void execute(Context ctx, String requestToken, String secretToken) throws JBCPException {
		execute(ctx, requestToken, secretToken, false);
	}

	/**
	 * Get activation data
	 */
	public static String getActivationInfo() {
		// Returns the decrypted saved JSON text, or null when neither initialize nor execute has
		// created an instance.
		return instance != null ? instance.readActivationData() : null;
	}

	/**
	 * Execute activation
	 * If 'force' variable is true, the request will be executed.
	 * If you want to get activation information after the execution of this method,
	 * you can get it from the fields of the instance.
	 */
	public static void execute(Context ctx, String requestToken, String secretToken, boolean force) throws JBCPException {
		// A fresh instance is built on every call, so fields parsed by any earlier instance are
		// discarded.
		instance = new Activation(ctx);

		instance.requestToken = requestToken;
		instance.secretToken = secretToken;

		String activate_data = instance.readActivationData();

		// With no saved reply the service is called at once; if that fails the exception
		// propagates and nothing is written to storage.
		if (activate_data == null) {
			instance.activate();
		} else {
			boolean valid = instance.parseActivationData(activate_data);
			if (!valid) {
				// Saved data that fails parsing is rejected with code 1000 instead of triggering a
				// new activation.
				throw new JBCPActivateException(1000, UtilMessage.ILLEGAL_ACTIVATION_DATA.getString());
			}

			if (force || instance.isExpired()) {
				instance.activate();
			}
		}
	}

	/**
	 * Refresh
	 */
	@Deprecated
	public void refresh(boolean force) throws JBCPException {
		if (force || instance.isExpired()) {
			instance.activate();
		}
	}

	/**
	 * Check expiration (with a margin of 12 hours)
	 */
	protected boolean isExpired() {
		// Expired means expiry is less than 12 hours (43200 s) away. Example: now = 1,000,000 s
		// gives a limit of 1,043,200, so an expiry at 1,040,000 counts as expired. A fresh
		// instance has expiry 0 and is always expired.
		return access_token_expired_at < ((System.currentTimeMillis() / 1000) + 43200L);
	}

	/**
	 * Execute activation
	 */
	protected void activate() throws JBCPException {
		activationError = null;

		// 1 means "retry"
		activationResult = 1;
		// At most five attempts, and only result 1 (HTTP 409) repeats; 0 or any negative code ends
		// the loop. A 1 still left after the fifth attempt reaches default below and returns
		// without an exception.
		for (int i = 0; activationResult == 1 && i < 5; i++) {
			if (i != 0) {
				try {
					// If interrupted, the flag is restored and the loop continues; any later sleep
					// then throws at once, so the remaining attempts run without delay.
					Thread.sleep(2000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
				}
			}

			// The network call runs off the calling thread, but activate still blocks until that
			// thread finishes.
			Thread thread = new Thread() {
				@Override
				public void run() {
					activationResult = requestAuthentication();
				}
			};

			// Any exception that escapes requestAuthentication, such as a runtime error while
			// parsing, becomes result -901, and the error is kept for its message.
			thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable error) {
					error.printStackTrace();
					activationError = error;
					activationResult = -901;
				}
			});

			thread.start();
			boolean interrupted = false;
			// Waits until the worker has really ended, even across interrupts, so activationResult
			// is final before the switch; the interrupt is re-asserted afterwards.
			while (true) {
				try {
					thread.join();
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}

		switch (activationResult) {
		case -999:
			throw new JBCPActivateException(9999, UtilMessage.SYSTEM_ERR_IN_ACTIVATION.getString());
		case -901:
			// Uses the message of the error caught by the handler, falling back to the generic
			// system message.
			throw new JBCPActivateException(9999, activationError != null ? activationError.getMessage() : UtilMessage.SYSTEM_ERR_IN_ACTIVATION.getString());
		case -6:
			throw new JBCPActivateException(1003, UtilMessage.IO_ERROR.getString());
		case -5:
			throw new JBCPActivateException(1003, UtilMessage.TIMEOUT_ERROR.getString());
		case -4:
			throw new JBCPActivateException(1000, UtilMessage.ILLEGAL_ACTIVATION_DATA.getString());
		case -3:
			throw new JBCPActivateException(1000, UtilMessage.AUTHENTICATION_ERROR.getString());
		case -2:
			throw new JBCPActivateException(1003, UtilMessage.ILLEGAL_URL.getString());
		case -1:
			throw new JBCPActivateException(1000, UtilMessage.PARAMETER_ERROR.getString());
		default:
			return;
		}
	}

	/**
	 * Request authentication
	 * Returns 0 on success, 1 to retry, a negative code on error.
	 */
	private int requestAuthentication() {
		// Seconds since the epoch; the same value is signed and sent in the body.
		String timestamp = Long.toString(new Date().getTime() / 1000);
		// This query string is only the message for the HMAC (request token, user id or an empty
		// value, timestamp, version); the actual POST goes to the bare URL with a JSON body.
		String url = "https://api.service.example/api/authenticate" + "?request_token=" + requestToken;
		url += "&uuid=" + (user_id != null ? user_id : "");
		url += "&timestamp=" + timestamp;
		url += "&version=1.0";

		byte[] signaturedData = null;
		String encodedSignature = null;

		try {
			// The key is the default-charset bytes of secretToken; a key the Mac rejects yields
			// -1, the parameter error.
			SecretKeySpec sk = new SecretKeySpec(secretToken.getBytes(), "HmacSHA1");
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(sk);

			signaturedData = mac.doFinal(url.getBytes());

			// NO_WRAP keeps the Base64 signature on a single line with no newline characters.
			encodedSignature = Base64.encodeToString(signaturedData, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return -999;
		} catch (InvalidKeyException e) {
			return -1;
		}

		JSONObject params = new JSONObject();
		try {
			JSONObject user = new JSONObject();
			// JSONObject.NULL keeps the identifier key present as JSON null, because org.json's
			// put with a Java null removes the key.
			user.put("identifier", user_id != null ? user_id : JSONObject.NULL);

			params.put("request_token", requestToken);
			params.put("signature", encodedSignature);
			params.put("user", user);
			params.put("timestamp", timestamp);
			params.put("version", "1.0");
			params.put("application_identifier", packageName);
			params.put("os", "android");
		} catch (JSONException e) {
			return -1;
		}

		String request_body = params.toString();

		URL urlObject = null;
		try {
			urlObject = new URL("https://api.service.example/api/authenticate");
		} catch (MalformedURLException e) {
			return -2;
		}

		HttpURLConnection httpUrlConnection = null;

		try {
			// A non-empty proxy host routes the request through an HTTP proxy; a port of zero or
			// less becomes 80.
			if (!JBCPManager.getProxyUrl().equals("")) {
				int port = JBCPManager.getProxyPort();
				if (port <= 0) {
					port = 80;
				}
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(JBCPManager.getProxyUrl(), port));
				httpUrlConnection = (HttpURLConnection) urlObject.openConnection(proxy);
			} else {
				httpUrlConnection = (HttpURLConnection) urlObject.openConnection();
			}

			httpUrlConnection.setConnectTimeout(20000);
			httpUrlConnection.setReadTimeout(120000);
			httpUrlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			httpUrlConnection.setRequestProperty("Content-Length", String.valueOf(request_body.length()));
			httpUrlConnection.setRequestProperty("Accept", "application/json");
			httpUrlConnection.setRequestMethod("POST");
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setUseCaches(false);

			OutputStream out = httpUrlConnection.getOutputStream();
			out.write(request_body.getBytes());
			out.flush();
			out.close();

			int statusCode = httpUrlConnection.getResponseCode();
			// 400 maps to -1, 401 to -3, and 409 to 1 (retry). Other statuses go on to read the
			// body, and for error statuses getInputStream throws an IOException, which yields -6.
			switch (statusCode) {
			case HttpURLConnection.HTTP_BAD_REQUEST:
				return -1;
			case HttpURLConnection.HTTP_UNAUTHORIZED:
				return -3;
			case HttpURLConnection.HTTP_CONFLICT:
				return 1;
			default:
				break;
			}

			InputStream in = httpUrlConnection.getInputStream();
			ByteArrayOutputStream dataBuf = new ByteArrayOutputStream();
			// Reads in 1 KB chunks until read returns -1 at end of stream, or 0.
			while (true) {
				byte[] ba = new byte[1024];
				int length = in.read(ba);
				if (length <= 0) {
					break;
				} else {
					dataBuf.write(ba, 0, length);
				}
			}

			String activate_data = dataBuf.toString("UTF-8");

			// Parsing fills the instance fields; an invalid reply returns -4 before anything is
			// saved.
			if (!parseActivationData(activate_data)) {
				return -4;
			}

			// Save activation data.
			activate_data = Util.encrypt(activate_data);
			Util.writeFile(context, activate_data, "jbcp_activation_data");

		} catch (SocketTimeoutException e) {
			return -5;
		} catch (IOException e) {
			return -6;
		} finally {
			// Runs on every return path after the connection is opened, including the status-code
			// returns.
			if (httpUrlConnection != null) {
				httpUrlConnection.disconnect();
			}
		}

		return 0;
	}
	
	/**
	 * Parse data
	 */
	private boolean parseActivationData(String json_data) {
		// Returns true only when version is "1.0" and access_token, user, aws, aws.dynamo.control
		// with both hash_key and secondary_key, and aws.kinesis are all present as objects.
		boolean valid = false;

		JSONObject jo = null;
		try {
			jo = new JSONObject(json_data);
		} catch (JSONException e) {
			return false;
		}

		// All fields are cleared first so nothing from an earlier parse survives; after a false
		// result the fields may be partly filled.
		version = null;
		access_token_value = null;
		access_token_created_at = 0;
		access_token_expired_at = 0;

		user_id = null;

		aws_access_key_id = null;
		aws_secret_access_key = null;
		aws_session_token = null;
		aws_expired_at = 0;
		
		dynamo_table_name = null;

		dynamo_hashkey_col = null;
		dynamo_hashkey_val = null;

		dynamo_secondarykey_col = null;
		dynamo_secondarykey_val = null;
		
		kinesis_stream = null;
		kinesis_hash = null;

		version = jo.optString("version");
		if (version != null && version.equals("1.0")) {
			JSONObject access_token = jo.optJSONObject("access_token");
			if (access_token != null) {
				access_token_value = access_token.optString("value");
				access_token_created_at = access_token.optLong("created_at");
			} else {
				return valid;
			}

			JSONObject user = jo.optJSONObject("user");
			if (user != null) {
				user_id = user.optString("identifier");
			} else {
				return valid;
			}

			JSONObject aws = jo.optJSONObject("aws");
			if (aws != null) {
				aws_access_key_id = aws.optString("access_key_id");
				aws_secret_access_key = aws.optString("secret_access_key");
				aws_session_token = aws.optString("session_token");

				// The access-token expiry comes from aws.expired_at as an ISO 8601 date, converted
				// from milliseconds to seconds.
				Date date = DateUtils.parseISO8601Date(aws.optString("expired_at"));
				access_token_expired_at = date.getTime() / 1000;
			} else {
				return valid;
			}

			JSONObject dynamo = aws.optJSONObject("dynamo");
			if (dynamo != null) {
				JSONObject control = dynamo.optJSONObject("control");
				if (control != null) {
					dynamo_table_name = control.optString("table_name");

					JSONObject hash_key = control.optJSONObject("hash_key");
					JSONObject secondary_key = control.optJSONObject("secondary_key");
					if (hash_key != null && secondary_key != null) {
						dynamo_hashkey_col = hash_key.optString("column_name");
						dynamo_hashkey_val = hash_key.optString("value");

						dynamo_secondarykey_col = secondary_key.optString("column_name");
						dynamo_secondarykey_val = secondary_key.optString("value");
						
						// Kinesis settings are read from the aws object, not from dynamo.
						JSONObject kinesis = aws.optJSONObject("kinesis");
						if (kinesis != null) {
							kinesis_stream = kinesis.optString("stream");
							kinesis_hash = kinesis.optString("hash");
							
							valid = true;
						}
					}
				}
			}
		}

		return valid;
	}
}
