/*
 * Stand-in for the point card vendor's sign-in page (jp.co.valvilio.sdtd, the vendor's sign-in
 * library, which no registry serves; a sign-in service is not rebuilt). It refuses every sign-in: the
 * page says so under its title, and the member leaves it with RESULT_CANCELED, signed in to nothing.
 * e_2 builds the intent that opens it.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginWebViewActivity extends Activity {

    private static final String EXTRA_TITLE = "jp.co.valvilio.sdtd.user.ui.TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        TextView refusal = new TextView(this);
        refusal.setText("Sign-in refused: the point card sign-in service is not available.");
        page.addView(title);
        page.addView(refusal);
        setContentView(page);
    }

    /** Builds the intent that opens the sign-in page. */
    public static class e_2 {

        private final Intent intent;

        public e_2(Context context) {
            intent = new Intent(context, LoginWebViewActivity.class);
        }

        /** The sign-in page. */
        public e_2 a() {
            return this;
        }

        /** The title shown above the page. */
        public e_2 a(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public Intent b() {
            return intent;
        }
    }
}
