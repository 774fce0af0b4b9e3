/*
 * Shows a web page in its own layout with a close button. init runs the parent setup first and
 * then makes the button finish the activity.
 */
package jp.co.ralnotra.android.view.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import jp.co.ralnotra.android.R;

public class MdsTermWebActivity extends WebViewActivity {


    @BindView(R.id.closeButton)
    ImageView closeButton;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        closeButton.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public int layoutId() {
        return R.layout.activity_web_mds_term;
    }
}
