/*
 * Builds the support screen's four actions and shows the loading dialog around logout.
 * onCreateView inflates the layout and binds the views. It then wires FAQ to a web view, contact
 * to a bottom sheet that opens a prefilled inquiry page, rating to a bottom sheet with store and
 * inquiry buttons, and share to a mail-app picker, passing each button to McdClickGuard.
 * onAuthEvent reacts to logout events on the main thread by showing or dismissing the host
 * activity's loading dialog, whose id and builder live in SupportActivity. onDestroyView releases
 * the bindings made in onCreateView.
 */
package jp.co.ralnotra.android.view.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Comparator;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.webview.WebViewActivity;
import jp.co.ralnotra.android.view.webview.WebViewFaqActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * アプリサポートリージョン
 */

public class SupportFragment extends BaseFragment {
    // ログ表示のタグ
    private static final String TAG = SupportFragment.class.getSimpleName();

    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so these fields hold views only between those two calls.
     */
    @BindView(R.id.support_qa)
    TextView qa;
    @BindView(R.id.support_contact)
    TextView contact;
    @BindView(R.id.support_rating)
    TextView rating;
    @BindView(R.id.support_share)
    TextView share;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;

    /**
     * Holds the binding returned by ButterKnife.bind, kept so that onDestroyView can clear the
     * view fields.
     */
    private Unbinder unbinder;

    /**
     *  インスタンスのビルド
     */
    public static SupportFragment newInstance() {
        // Arguments are set to an empty Bundle; the framework uses the public no-argument
        // constructor to recreate the fragment.
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /*****
     * <Event>
     **********************************************************************************************/
    @Subscribe(priority = 300, threadMode = ThreadMode.MAIN)
    public void onAuthEvent(AuthEvent event) {
        // Only doLogout is handled: the type none shows the loading dialog, callback leaves it as
        // it is, and any other type dismisses it. ThreadMode.MAIN delivers on the main thread,
        // which the dialog calls need, and priority 300 puts this subscriber ahead of
        // lower-priority ones for the same event.
        switch (event.getEventId()) {
            case doLogout:
                switch (event.getEventType()) {
                    case none: {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // On first use, showDialog builds the dialog through
                            // SupportActivity.onCreateDialog with this id; a null activity means
                            // the fragment is detached, so nothing is shown.
                            activity.showDialog(SupportActivity.DialogId.Loading, null);
                        }
                        break;
                    }
                    case callback:
                        break;
                    default: {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // Dismisses the same dialog id that the none type showed.
                            activity.dismissDialog(SupportActivity.DialogId.Loading);
                        }
                        break;
                    }
                }
                break;
        }
    }
    /*****
     * </Event>
     **********************************************************************************************/

    /**
     * コンストラクタ
     */
    public SupportFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_support, container, false);

        // This has to run before any listener is set, since it assigns qa, contact, rating, share
        // and bottomSheet from this view.
        unbinder = ButterKnife.bind(this, view);

        qa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the FAQ web view with cookies and web storage enabled; the page URL and
                // title come from string resources, and WEB_APP_FROM carries the screen_faq
                // content type value.
                Intent intent = new Intent(getContext(), WebViewFaqActivity.class);
                intent.putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_faq.getValue());
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_support_faq));
                intent.putExtra("acceptWebStorage", true);
                intent.putExtra("acceptCookie", true);
                intent.putExtra("webAppUrl", getString(R.string.setting_url_f_and_q));
                startActivity(intent);
            }
        });
        McdClickGuard.guard(qa);

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new sheet view and dialog, so the listeners and the behavior
                // callback set below belong to this one dialog only.
                View sheetView = View.inflate(getContext(), R.layout.dialog_support_contact, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                    }
                });
                // This must come before BottomSheetBehavior.from, because sheetView gets a parent
                // only once the dialog wraps it in its bottom sheet container.
                bottomSheetDialog.setContentView(sheetView);
                sheetView.findViewById(R.id.support_contact_apps).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is built inside the async callback because it needs the member
                        // id from the stored user config.
                        ContentsManager.getLocalUserConfig(new ApiSuccessResultCallback<JapanUserModel>() {
                            @Override
                            public void onSuccess(JapanUserModel output) {
                                // Catches anything the build or the start throws, for example the
                                // IllegalStateException that getString or startActivity raise if
                                // the callback arrives after the fragment has been detached; the
                                // error is only logged.
                                try {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_evaluate_appbutton02));
                                    intent.putExtra("acceptCookie", true);
                                    intent.putExtra("acceptWebStorage", true);
                                    // Adds query parameters to the resource URL: a fixed
                                    // channelId, the member id, the literal Android, the OS
                                    // release, the app version and m=1. appendQueryParameter
                                    // encodes each value.
                                    String url = Uri.parse(getString(R.string.support_contact_url)).buildUpon()
                                        .appendQueryParameter("channelId", "NGLP")
                                        .appendQueryParameter("00N2800000D1CQt", output.getMemberId())
                                        .appendQueryParameter("00N2800000D1COs", "Android")
                                        .appendQueryParameter("00N2800000D1CPC", Build.VERSION.RELEASE)
                                        .appendQueryParameter("00N2800000D1CQA", MyApplication.getContext().getAppVersion())
                                        .appendQueryParameter("m", "1")
                                        .build().toString();
                                    intent.putExtra("webAppUrl", url);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Logger.error("", "", e);
                                }
                            }
                        });
                    }
                });
                // The behavior belongs to the dialog's sheet container, which is the parent of
                // sheetView.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
                if (behavior != null) {
                    behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        // Last offset reported by onSlide; a negative value means the sheet sits
                        // below its peek height, toward hidden.
                        private float lastSlideOffset;
                        @Override
                        public void onStateChanged(@NonNull View view, int state) {
                            // Hidden always dismisses. A new drag also dismisses when the sheet
                            // was last left more than a tenth of the way from peek toward hidden:
                            // a last offset of -0.3 gives -0.3 < -0.1 and closes, while -0.05
                            // keeps the sheet open.
                            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetDialog.dismiss();
                            } else if (state == BottomSheetBehavior.STATE_DRAGGING && lastSlideOffset < -0.1f) {
                                bottomSheetDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View view, float v) {
                            lastSlideOffset = v;
                        }
                    });
                    // The peek height is the dpToPx result for 487f cast to int, which drops any
                    // fraction; requestLayout then asks for a new layout pass.
                    behavior.setPeekHeight((int)MyApplication.getContext().dpToPx(487f));
                    sheetView.requestLayout();
                }
                bottomSheetDialog.show();

            }
        });

        McdClickGuard.guard(contact);

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same dialog setup as the contact sheet, but with the rating layout and its own
                // two buttons.
                View sheetView = View.inflate(getContext(), R.layout.dialog_support_rating, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                    }
                });
                bottomSheetDialog.setContentView(sheetView);
                sheetView.findViewById(R.id.support_rating_google_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Context context = getContext();
                            // The app's own package name identifies the store page to open.
                            String appPackageName = MyApplication.getContext().getApplicationInfo().packageName;
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Tries the market scheme first; FLAG_ACTIVITY_NEW_TASK starts the
                                // store in its own task.
                                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Logger.error("", "", anfe);
                                try {
                                    // If no app handles market URIs, this falls back to the same
                                    // page over https; if that also finds no handler, the error is
                                    // only logged.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException e) {
                                    Logger.error("", "", e);
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("", "", e);
                        }
                    }
                });
                sheetView.findViewById(R.id.support_rating_inquiries).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the contact sheet by clicking that button, then closes this rating
                        // sheet.
                        contact.performClick();
                        bottomSheetDialog.dismiss();
                    }
                });
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
                if (behavior != null) {
                    behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        private float lastSlideOffset;
                        @Override
                        public void onStateChanged(@NonNull View view, int state) {
                            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetDialog.dismiss();
                            } else if (state == BottomSheetBehavior.STATE_DRAGGING && lastSlideOffset < -0.1f) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                        @Override
                        public void onSlide(@NonNull View view, float v) {
                            lastSlideOffset = v;
                        }
                    });
                    behavior.setPeekHeight((int)MyApplication.getContext().dpToPx(487f));
                    sheetView.requestLayout();
                }
                bottomSheetDialog.show();
            }
        });

        McdClickGuard.guard(rating);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI and an empty address limits matches to apps that
                // handle mailto; the subject comes from a string resource.
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto", "", null));
                String shareBody = getString(R.string.setting_openurl_subject);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                // The picker lists the activities matching the intent inside the layout's
                // BottomSheetLayout. On a pick it closes the sheet first, then starts the intent
                // aimed at the chosen activity, logging a failure instead of crashing.
                IntentPickerSheetView intentPickerSheet = new IntentPickerSheetView(getActivity(), intent, "", new IntentPickerSheetView.OnIntentPickedListener() {
                    @Override
                    public void onIntentPicked(IntentPickerSheetView.ActivityInfo activityInfo) {
                        bottomSheet.dismissSheet();
                        try {
                            startActivity(activityInfo.getConcreteIntent(intent));
                        } catch (ActivityNotFoundException e) {
                            Logger.error("", "", e);
                        } catch (Exception e) {
                            Logger.error("", "", e);
                        }
                    }
                });
                intentPickerSheet.setSortMethod(new Comparator<IntentPickerSheetView.ActivityInfo>() {
                    @Override
                    public int compare(IntentPickerSheetView.ActivityInfo lhs, IntentPickerSheetView.ActivityInfo rhs) {
                        // Comparing rhs to lhs sorts labels in descending order, so a label
                        // starting with M is listed before one starting with G.
                        return rhs.label.compareTo(lhs.label);
                    }
                });
                bottomSheet.showWithSheetView(intentPickerSheet);
            }
        });

        McdClickGuard.guard(share);

        return view;
    }


    //================================================================================
    // Override methods
    //================================================================================

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // A second call throws IllegalStateException from the binding, because unbinder is not
            // reset to null; the catch swallows it.
            if (unbinder != null) unbinder.unbind();
        }
        catch (IllegalStateException e) {
        }
    }

    /**
     * 再開
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
