/*
 * Settings screen for point cards, with two logout rows and a switch for whether the card is
 * displayed. Each logout row is shown only while PointCardJob reports that card as logged in. A
 * row opens a confirm dialog whose positive button logs that card out and refreshes the rows, at
 * once for one card and after 1.5 s for the other. Switch taps are not applied right away: each
 * tap reschedules a 2 s callback on a handler kept under _handlerLock. doChange commits the switch
 * state when that callback fires or in onPause, whichever comes first. onResume and the settings
 * update event both refresh the rows.
 */
package jp.co.ralnotra.android.view.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.pointcard.PointCardSettingUpdateEvent;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointCardFragment extends BaseFragment {
    private static final String TAG = "PointCardFragment";

    @BindView(R.id.setting_point_card_dpoint_logout)
    LinearLayout dPointLogout;
    @BindView(R.id.setting_point_card_rpoint_logout)
    LinearLayout rPointLogout;
    @BindView(R.id.setting_point_card_display_switch)
    SwitchCompat displaySwitch;

    /**
     * Set in onCreateView and used only in onDestroyView to clear the bindings.
     */
    private Unbinder unbinder;

    /**
     * _handler, guarded by this lock, is both the pending-change flag and the holder of the
     * delayed commit: non-null means a switch change is waiting.
     */
    final Object _handlerLock = new Object();
    Handler _handler = null;

    /**
     * ファクトリーメソッド
     * @return このFragmentのインスタンス
     */
    public static PointCardFragment newInstance() {
        PointCardFragment fragment = new PointCardFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_point_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Debounces switch taps: each tap cancels the pending commit and schedules a new one 2000
        // ms later. Taps at 0 ms and 1500 ms therefore give one commit at 3500 ms with the
        // switch's final state.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (_handlerLock) {
                    if(_handler != null) {
                        _handler.removeCallbacksAndMessages(null);
                    }
                    // Created on the click's thread, the UI thread, so doChange and its view reads
                    // run there.
                    _handler = new Handler();
                    _handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doChange();
                        }
                    }, 2000);
                }
            }
        };

        dPointLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust));
                builder.content(getString(R.string.setting_pointcard_logout_message));
                builder.positiveText(R.string.setting_pointcard_logout_button);
                builder.negativeText(R.string.common_cancel);

                final MaterialDialog dialog = builder.show();

                View positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
                // This listener is set directly on the button, so it dismisses the dialog itself
                // before logging out.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        PointCardJob.logoutDPoint();
                        // Refreshes at once so the logged-out row disappears.
                        updateLogoutLayout();
                    }
                });
                McdClickGuard.guard(positiveButton);

                View negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                McdClickGuard.guard(negativeButton);
            }
        });
        McdClickGuard.guard(dPointLogout);

        rPointLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust));
                builder.content(getString(R.string.setting_pointcard_logout_message));
                builder.positiveText(R.string.setting_pointcard_logout_button);
                builder.negativeText(R.string.common_cancel);

                final MaterialDialog dialog = builder.show();

                View positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        PointCardJob.logoutRPoint();

                        // The row refresh is delayed 1500 ms after this logout, unlike the other
                        // card's.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // unbind sets these fields to null, so if the view was destroyed
                                // during the delay the refresh is skipped.
                                if (dPointLogout != null && rPointLogout != null) {
                                    updateLogoutLayout();
                                }
                            }
                        }, 1500);
                    }
                });
                McdClickGuard.guard(positiveButton);

                View negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                McdClickGuard.guard(negativeButton);

            }
        });
        McdClickGuard.guard(rPointLogout);

        // The switch uses the 2 s debouncing listener instead of committing directly.
        displaySwitch.setOnClickListener(clickListener);
        McdClickGuard.guard(displaySwitch);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (unbinder != null) {
                // The binding's unbind throws IllegalStateException when its target is already
                // cleared, which the catch below absorbs.
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // 既にUnbind済みの場合がある。
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLogoutLayout();

        // 一旦非表示状態にしてからスイッチの状態を再設定する。
        displaySwitch.setVisibility(View.INVISIBLE);
        // setChecked fires no OnClickListener, so restoring the stored value here schedules no
        // commit.
        displaySwitch.setChecked(PointCardJob.isDisplay());
        displaySwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits a pending switch change at once so leaving the screen within 2 s doesn't lose
        // it; with nothing pending this does nothing.
        doChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardSettingUpdateEvent(PointCardSettingUpdateEvent event) {
        this.updateLogoutLayout();
    }

    private void updateLogoutLayout() {
        // GONE removes the row from the layout rather than just hiding it.
        dPointLogout.setVisibility(PointCardJob.isDPointLoggedIn() ? View.VISIBLE : View.GONE);
        rPointLogout.setVisibility(PointCardJob.isRPointLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * スイッチ操作の2秒後、またはonPause時に呼出される変更処理。
     */
    private void doChange() {
        // The flag is decided under the lock and the commit runs outside it, so only one caller,
        // the timer or onPause, commits a given change.
        boolean doChange = false;
        synchronized (_handlerLock) {
            if(_handler != null) {
                _handler.removeCallbacksAndMessages(null);
                _handler = null;
                doChange = true;
            }
        }
        if(doChange) {
            // Reads the switch at commit time, so after several taps only the final state is
            // logged and saved.
            boolean checked = displaySwitch.isChecked();
            FirebaseEvent event = new FirebaseEvent(FirebaseEvent.ContentType.screen_point_card_setting,
                    checked ? "clicked_show" : "clicked_hide");
            event.logEvent();
            PointCardJob.changeDisplay(TAG, checked);
        }
    }
}
