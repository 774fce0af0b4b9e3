/*
 * AWS SDK credentials provider backed by the shared Activation instance. getCredentials first
 * calls refresh and then builds session credentials from the instance's current key id, secret key
 * and session token; it returns null while no Activation instance exists.
 */
package com.galdelia.aws;

import android.util.Log;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;

public class CustomCredentialProvider implements AWSCredentialsProvider {
	@Override
	public AWSCredentials getCredentials() {
		BasicSessionCredentials credentials = null;
		
		Activation activation = Activation.getInstance();
		if (activation != null) {
			refresh();
			
			credentials = new BasicSessionCredentials(activation.aws_access_key_id, activation.aws_secret_access_key, activation.aws_session_token);
		}
		
		return credentials;
	}

	@Override
	public void refresh() {
		Activation activation = Activation.getInstance();
		if (activation != null) {
			// Reactivates only when both tokens are set and expiry is within the 12-hour window. A
			// failure is logged and swallowed, so getCredentials goes on with the values already
			// held.
			if (activation.requestToken != null && activation.secretToken != null && activation.isExpired()) {
				try {
					activation.activate();
				} catch (Exception e) {
					Log.d(CustomCredentialProvider.class.getName(), "Activation refresh error", e);
				}
			}
		}
	}
}
