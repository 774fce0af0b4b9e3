/*
 * Turns an incoming verification link into a broadcast limited to this app, then closes. The
 * link's email, action and token query parameters are copied into extras under the KEY_ constants,
 * and KEY_SUCCESS is false when the intent has no URI. Receivers can compare the action string
 * with the Action values.
 */
package co.braviria.sdk.consumer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * <p>Receives the email verification link and broadcasts its data.</p>
 */
public class EmailVerificationActivity extends Activity {

  public static final String ACTION_EMAIL_VERIFICATION =
      "co.braviria.sdk.consumer.action.ACTION_EMAIL_VERIFICATION";

  public static final String KEY_SUCCESS = "success";

  public static final String KEY_EMAIL = "email";

  public static final String KEY_ACTION = "action";

  public static final String KEY_VERIFICATION_TOKEN = "verification_token";

  /**
   * Any possible action.
   */
  public enum Action {

    SIGN_UP("registration"),
    LOGIN("login"),
    UPDATE_EMAIL("update");

    private final String serializedName;

    Action(String serializedName) {
      this.serializedName = serializedName;
    }

    @Override
    public String toString() {
      return this.serializedName;
    }

    /**
     * Matches the serialized name ignoring case; a null argument throws NullPointerException. This
     * overloads Object.equals rather than overriding it.
     */
    public boolean equals(String action) {
      return this.serializedName.equalsIgnoreCase(action.toLowerCase());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Uri uri = getIntent().getData();
    Intent broadcast = new Intent(ACTION_EMAIL_VERIFICATION);
    // Limiting the broadcast to this package means only this app's receivers get the token.
    broadcast.setPackage(getPackageName());
    // KEY_SUCCESS only tells whether a URI was present; a missing query parameter becomes a null
    // extra.
    if (uri != null) {
      broadcast.putExtra(KEY_SUCCESS, true);
      broadcast.putExtra(KEY_EMAIL, uri.getQueryParameter("email"));
      broadcast.putExtra(KEY_ACTION, uri.getQueryParameter("action"));
      broadcast.putExtra(KEY_VERIFICATION_TOKEN, uri.getQueryParameter("token"));
    } else {
      broadcast.putExtra(KEY_SUCCESS, false);
    }

    sendBroadcast(broadcast);
    // Finishes right away, so the activity shows no screen of its own.
    finish();
  }
}
