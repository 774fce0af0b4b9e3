/*
 * Hosts the login screens in one container: it swaps fragments, shows a blocking progress dialog
 * and a password-reset confirmation, and reports results in a snackbar. Fragment changes and the
 * overlay's show and hide are not done directly; they are posted as messages to
 * ConcreteTestHandler, which runs the transactions in processMessage. The handler is paused in
 * onPause and resumed in onResume. Each pushed fragment receives its back-stack depth in its
 * arguments and uses its class name as both tag and back-stack name. onBackPressedSupport reads
 * that name to decide whether to leave the whole flow, pop one entry or finish.
 */
package jp.co.ralnotra.android.view.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.login.BackStackEvent;
import jp.co.ralnotra.android.util.EdgeToEdgeHelper;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.login.Fragments.OverlayFragment;
import jp.co.ralnotra.android.view.login.Fragments.UserInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TinyToolbarActivity extends BaseActivity {

	/**
	 *Loading Dialog : content.<br>
	 * {@link android.app.Dialog}.
	 */
	public class DialogBundleKeys {
		/**
		 * Bundle key under which showLoading stores the progress text, which onCreateDialog and
		 * onPrepareDialog read back.
		 */
		public static final String loadingContent = "loadingContent";
	}

	@Override
	protected int getStatusBarColor() {
		return ContextCompat.getColor(this, R.color.login_status_bar);
	}

	public class BundleKeys {
		/**
		 * Argument key for the back-stack depth that is given to every pushed fragment.
		 */
		public static final String backStackEntryCount = "BackStackEntryCount";
	}

    /**
     * Dialog ID Enum.
     * <p>
     * {@link android.app.Dialog}.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DialogId.Loading, DialogId.ResetPassword})
    public @interface DialogId {
        // onCreateDialog builds a dialog only for these two ids; any other id goes to the
        // superclass.
        int Loading = 0x00004000;
        int ResetPassword = 0x00004001;
    }
    private Unbinder unbinder;

    /**
     * プログレスダイアログを表示します.
     *
     * @param loadingContent Content Text
     */
    public void showLoading(@NonNull CharSequence loadingContent) {
        // The text travels in a bundle because the activity dialog API builds a dialog once per id
        // and then reuses it, so onPrepareDialog must apply the text again on each show.
        Bundle bundle = new Bundle();
        bundle.putCharSequence(DialogBundleKeys.loadingContent, loadingContent);
        showDialog(DialogId.Loading, bundle);
    }

	/**
	 * Logs the exception, then ends the loading exactly as a success does, so the message passed
	 * in is still shown.
	 */
	public void loadingOnFailure(CharSequence successMessage, final Snackbar.Callback callback, Exception e) {
		Logger.error(getClass().getSimpleName(), "Loading.onFailure", e);
		loadingOnSuccess(successMessage, callback);
	}

	/**
	 * Closes the loading dialog, then either shows the message in a snackbar with an overlay
	 * behind it or, when the message is null, calls the callback at once. In both paths the
	 * callback receives a null snackbar and DISMISS_EVENT_TIMEOUT, whatever actually ended the
	 * snackbar.
	 */
	public void loadingOnSuccess(final CharSequence successMessage, final Snackbar.Callback callback) {
		dismissDialog(DialogId.Loading);
		if (successMessage != null) {
			final CoordinatorLayout coordinatorLayout = findViewById(R.id.container);
			// The overlay goes through the same queued handler path as fragment transactions, and
			// the matching hide is posted from onDismissed below.
			Message message = handler.obtainMessage(ConcreteTestHandler.MessageWhat.overlayFragmentShow);
			handler.sendMessageDelayed(message, 0);
			this.snackbar = Snackbar.make(coordinatorLayout, successMessage, Snackbar.LENGTH_INDEFINITE);
			TextView mainTextView = this.snackbar.getView().findViewById(R.id.snackbar_text);
			// Lets a long message wrap to up to five lines of text.
			mainTextView.setMaxLines(5);
			this.snackbar.setCallback(new Snackbar.Callback() {
				@Override
				public void onDismissed(Snackbar snackbar, int event) {
					Message message = handler.obtainMessage(ConcreteTestHandler.MessageWhat.overlayFragmentHide);
					handler.sendMessageDelayed(message, 0);
					if (callback != null) {
						callback.onDismissed(null, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
					}
				}
			});
			// Replaces the indefinite length given to make, so the snackbar closes on its own
			// after the long duration and onDismissed then removes the overlay.
			this.snackbar.setDuration(Snackbar.LENGTH_LONG);
			this.snackbar.show();
		} else if (callback != null) {
			callback.onDismissed(null, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
		}
	}

    /**
     * パスワードリセットのメール送信確認のダイアログ.
     */
    public void showResetPassword(@NonNull final Bundle authEventBundle) {
        // Built anew for each bundle, so the message and the request carry this account's email.
        removeDialog(DialogId.ResetPassword);
        showDialog(DialogId.ResetPassword, authEventBundle);
    }

	/**
	 * Created in the constructor, so it exists before onCreate; every fragment transaction and
	 * overlay change passes through it.
	 */
	protected ConcreteTestHandler handler;

	/**
	 * Kept so that onBackPressedSupport can ignore back while this snackbar is showing or queued.
	 */
	protected Snackbar snackbar;

    protected void pushFragment(BaseFragment baseFragment, Bundle b) {
        // A zero delay still queues the message, so the transaction runs later from processMessage
        // and not inside this call.
        Message m = handler.obtainMessage(ConcreteTestHandler.MessageWhat.pushFragment, baseFragment);
        m.setData(b);
        handler.sendMessageDelayed(m, 0);
    }

    protected void replaceFragment(BaseFragment baseFragment, Bundle b) {
        Message m = handler.obtainMessage(ConcreteTestHandler.MessageWhat.replaceFragment, baseFragment);
        m.setData(b);
        handler.sendMessageDelayed(m, 0);
    }

	/**
	 * Tag used to find the overlay again when it is hidden.
	 */
	private class FragmentTags {
		public static final String overlay = "Overlay";
	}

	protected class ConcreteTestHandler extends PauseHandler {
		public class MessageWhat {
			static final int pushFragment = 0;
			static final int replaceFragment = 1;
			static final int overlayFragmentShow = 2;
			static final int overlayFragmentHide = 3;
		}

		@Override
		protected final boolean storeMessage(Message message) {
			return true;
		}

		@Override
		protected final void processMessage(Message msg) {
			FragmentManager fm = getSupportFragmentManager();
			switch (msg.what) {
				case MessageWhat.pushFragment: {
                    pushFragment((BaseFragment) msg.obj, msg.getData(), fm.getBackStackEntryCount() + 1);
                    break;
                }
                case MessageWhat.replaceFragment: {
                    // Example: with 3 entries the loop pops three times (the checks on 3, 2 and 1
                    // pass, and 0 stops it). The new fragment is then pushed with depth 0 as the
                    // start of a fresh stack.
                    int backStackEntryCount = fm.getBackStackEntryCount();
                    while (backStackEntryCount-- > 0) {
                        fm.popBackStack();
                    }
                    pushFragment((BaseFragment) msg.obj, msg.getData(), 0);
					break;
				}
				case MessageWhat.overlayFragmentShow: {
					// Each show adds a new OverlayFragment under the same tag, while a hide
					// removes only the one that findFragmentByTag returns.
					Fragment fragment = new OverlayFragment();
					fm.beginTransaction().add(R.id.container, fragment, FragmentTags.overlay).commit();
					break;
				}
				case MessageWhat.overlayFragmentHide: {
					Fragment fragment = fm.findFragmentByTag(FragmentTags.overlay);
					if (fragment != null) {
						fm.beginTransaction().remove(fragment).commit();
					}
					break;
				}
				default:
					break;
			}
		}

        protected void pushFragment(BaseFragment newFragment, Bundle bundle, int backStackEntryCount) {
            // The class name serves as both tag and back-stack name, and onBackPressedSupport
            // compares it with UserInfoFragment's class name.
            String fragmentTag = newFragment.getClass().getName();
            FragmentManager fm = getSupportFragmentManager();
            // A null bundle is replaced so the depth can always be stored; a given bundle is
            // changed in place and becomes the fragment's arguments.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt(BundleKeys.backStackEntryCount, backStackEntryCount);
            newFragment.setArguments(bundle);
            // Using replace together with addToBackStack means that popping this entry brings back
            // the fragment it replaced.
            fm.beginTransaction().addToBackStack(fragmentTag).replace(R.id.container, newFragment, fragmentTag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        }
	}

	public TinyToolbarActivity() {
		super();
		handler = new ConcreteTestHandler();
	}

	@Override
	public void onBackPressedSupport() {
		// While a snackbar is visible or queued, back is swallowed completely.
		if (snackbar != null) {
			if (snackbar.isShownOrQueued()) {
				return;
			}
		}
		FragmentManager fm = getSupportFragmentManager();
		// Example: if the top entry is UserInfoFragment, allFinish(true) runs. With two entries
		// and another fragment on top, one entry is popped. With one entry the activity finishes,
		// and with an empty stack nothing happens.
		if (fm.getBackStackEntryCount() != 0) {
			FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
			if (UserInfoFragment.class.getName().equals(backStackEntry.getName())) {
				allFinish(true);
			} else if (fm.getBackStackEntryCount() > 1) {
				fm.popBackStack();
			} else {
				finish();
			}
		}
	}

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onBackStackEvent(final BackStackEvent backStackEvent) {
        // goBack takes the normal back path through onBackPressed, while close finishes the
        // activity directly; events with other ids are ignored.
        switch (backStackEvent.getEventId()) {
            case goBack: {
                onBackPressed();
                break;
            }
            case close: {
                finish();
                break;
            }
            default:
                break;
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        applyEdgeToEdgeInsets();
        unbinder = ButterKnife.bind(this);
	}

    @SuppressLint("MissingSuperCall")
    @Override
    @SuppressWarnings("checkstyle:RedundantModifier")
    protected Dialog onCreateDialog(final int id, final Bundle arg) {
        if (id == DialogId.Loading) {
            // progress(true, 0) makes an indeterminate spinner. The dialog cannot be cancelled,
            // and the key listener consumes back and search so neither can close it.
            return new MaterialDialog.Builder(contextThemeWrapper).content(arg.getCharSequence(DialogBundleKeys.loadingContent)).progress(true, 0).cancelable(false)
                    .keyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            /**
                             * Loading中のプログレスはバックキーや検索キーで中断しない<br>
                             * 検索キー：84
                             */
                            return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
                        }
                    }).build();
        } else if (id == DialogId.ResetPassword) {
            // The bundle must hold "email", which fills the message. The key listener again
            // consumes back and search, so the dialog closes only through its buttons.
            return new MaterialDialog.Builder(contextThemeWrapper).content(String.format(getString(R.string.setting_profile_reset_password_message), arg.getString("email"))).cancelable(false).positiveText(getString(R.string.setting_profile_reset_password_send)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                        which) {
                    // Forwards the same bundle that built the dialog, so the reset request uses
                    // the email shown in the message.
                    EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRequestResetPassword4Migrate, AuthEvent.EventType.none, arg, null));
                }
            }).negativeText(getString(R.string.common_cancel)).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                        which) {
                    // Dismissing keeps the built dialog cached for this id; showResetPassword
                    // removes it before the next show.
                    dismissDialog(DialogId.ResetPassword);
                }
            }).keyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    /**
                    * ダイアログ中は誤欄外タップやバックキーや検索キーで中断しない<br>
                    * 検索キー：84
                            */
                    return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
                }
            }).build();
        }
        // Any id other than the two above falls through to the Activity default.
        return super.onCreateDialog(id, arg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignore) {
        }
    }

	@Override
	public void onPause() {
		super.onPause();
		// Paired with handler.resume() in onResume.
		handler.pause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle arg) {
		super.onPrepareDialog(id, dialog, arg);
		// A reused loading dialog keeps its first text. For example, after showLoading("A") is
		// dismissed, showLoading("B") reuses the same dialog, and this line sets the text to "B".
		if (id == DialogId.Loading) {
			((MaterialDialog)dialog).setContent(arg.getCharSequence(DialogBundleKeys.loadingContent));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		handler.resume();
	}

	@Override
    public void onStart() {
        super.onStart();
    }

    private void applyEdgeToEdgeInsets() {
        // The insets and white background are applied only on API 35 and later; on older versions
        // the content view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.setBackgroundColor(Color.WHITE);
                EdgeToEdgeHelper.INSTANCE.applyWindowInsets(
                        contentView,
                        true,
                        true,
                        false,
                        false,
                        true
                );
            }
        }
    }
}
