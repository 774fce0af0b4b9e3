/*
 * Adds a support-contact button to the web view screen. A tap opens a bottom sheet, and its option
 * fetches the local user config and then opens WebViewActivity on the support contact URL, with
 * cookies and web storage enabled and device and member details added as query parameters. The
 * sheet closes when it is hidden or released after being dragged well below its peek position.
 */
package jp.co.ralnotra.android.view.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;

public class WebViewFaqActivity extends WebViewActivity {

    /**
     * Bound by this class's own unbinder, separate from any binding WebViewActivity holds.
     */
    @BindView(R.id.support_contact)
    Button contact;

    private Unbinder unbinder;

    @Override
    public int layoutId() {
        // Overrides the parent's layout; the FAQ layout must therefore also contain the parent's
        // four bound ids and webview_container.
        return R.layout.activity_webview_faq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned unbinder is kept so onDestroy can clear the contact field.
        unbinder = ButterKnife.bind(this);

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null parent is passed because setContentView attaches the view to the dialog
                // afterwards.
                final View view = View.inflate(WebViewFaqActivity.this, R.layout.dialog_support_contact, null);

                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WebViewFaqActivity.this);
                bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                    }
                });
                // The content must be set before view.getParent() is read below, since the parent
                // exists only once the dialog has wrapped the view.
                bottomSheetDialog.setContentView(view);


                view.findViewById(R.id.support_contact_apps).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent is built only inside the success callback, because the member
                        // id comes from the fetched user model. Nothing is launched here if the
                        // callback never fires.
                        ContentsManager.getLocalUserConfig(new ApiSuccessResultCallback<JapanUserModel>() {
                            @Override
                            public void onSuccess(JapanUserModel result) {
                                try{
                                    Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(WebViewFaqActivity.this, WebViewActivity.class);
                                    intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_evaluate_appbutton02));
                                    // Both flags are forced on, so WebViewActivity accepts cookies
                                    // for this page even when its host is not on the whitelist.
                                    intent.putExtra(BundleKeys.acceptCookie, true);
                                    intent.putExtra(BundleKeys.acceptWebStorage, true);
                                    // appendQueryParameter encodes each value. The keys are fixed
                                    // strings, and their values are the member id, the platform
                                    // name, the OS release and the app version.
                                    intent.putExtra("webAppUrl", Uri.parse(getString(R.string.support_contact_url)).buildUpon()
                                            .appendQueryParameter("channelId", "NGLP")
                                            .appendQueryParameter("00N2800000D1CQt",result.getMemberId())
                                            .appendQueryParameter("00N2800000D1COs","Android")
                                            .appendQueryParameter("00N2800000D1CPC",Build.VERSION.RELEASE)
                                            .appendQueryParameter("00N2800000D1CQA",MyApplication.getContext().getAppVersion())
                                            .build().toString());
                                    startActivity(intent);
                                }catch (Exception e){
                                    // A failure while building or starting the intent is only
                                    // logged; the user stays on the current screen.
                                    Logger.error("","",e);
                                }
                            }
                        });

                    }
                });

                final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        // Holds the most recent drag offset. The callback is created per dialog,
                        // so a new sheet starts at 0.
                        private float lastSlideOffset;

                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {

                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                                bottomSheetDialog.dismiss();

                            } else if (newState == BottomSheetBehavior.STATE_SETTLING) {

                                // BottomSheetBehavior reports offsets from -1 (hidden) through 0
                                // (peek) up to 1 (expanded). A release after dragging to -0.25
                                // dismisses the dialog, while a release at -0.05 lets the sheet
                                // settle back.
                                if (lastSlideOffset < -0.1f) {
                                    bottomSheetDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                            lastSlideOffset = slideOffset;
                        }
                    });

                    // peek height 487dp
                    bottomSheetBehavior.setPeekHeight((int) (MyApplication.getContext().dpToPx(487f)));

                    // Requests a new layout pass so the changed peek height takes effect before
                    // the dialog is shown.
                    view.requestLayout();
                }

                bottomSheetDialog.show();
            }
        });

        McdClickGuard.guard(contact);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same pattern as the parent: an IllegalStateException from a second unbind is ignored.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // do nothing
        }
    }
}
