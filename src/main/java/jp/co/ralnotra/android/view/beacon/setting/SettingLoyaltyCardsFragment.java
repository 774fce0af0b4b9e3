/*
 * Shows the loyalty card real-time scan switch and keeps it in step with the stored setting. The
 * switch starts from the preference value. Switching it off is passed to LoyaltyCardsJob at once.
 * Switching it on first asks for confirmation in a dialog that cannot be cancelled, and that
 * dialog's negative button puts the switch back off. A RealTimeScanUpdateEvent delivered on the
 * main thread overwrites the switch with the event's value.
 */
package jp.co.ralnotra.android.view.beacon.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.event.RealTimeScanUpdateEvent;
import jp.co.ralnotra.android.view.beacon.job.LoyaltyCardsJob;
import jp.co.ralnotra.android.view.common.SwitchCompatOnClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 設定画面 ロイヤリティカード設定 画面 Fragment
 */
public class SettingLoyaltyCardsFragment extends BaseFragment {

    private static final String TAG = SettingLoyaltyCardsFragment.class.getSimpleName();
    private Unbinder unbinder;

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null when the binding is unbound
     * in onDestroyView.
     */
    @BindView(R.id.setting_loyalty_cards_real_time_scan)
    SwitchCompat realTimeScan;

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a non-null value for this
     * fragment.
     */
    public static SettingLoyaltyCardsFragment newInstance() {
        SettingLoyaltyCardsFragment fragment = new SettingLoyaltyCardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_loyalty_cards, container, false);
        unbinder = ButterKnife.bind(this, view);

        // One listener object is registered both for checked changes and for touches. Its onClick
        // reads the switch's current state rather than the isChecked argument it receives.
        SwitchCompatOnClickListener listener = new SwitchCompatOnClickListener() {
            @Override
            public void onClick(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off needs no confirmation and is passed at once to
                // LoyaltyCardsJob.changeRealTimeScan as false.
                if (!realTimeScan.isChecked()) {
                    /// OFFの場合
                    LoyaltyCardsJob.changeRealTimeScan(realTimeScan.isChecked());
                }
                else {
                    /// ONの場合
                    Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
                    // The dialog is themed through a ContextThemeWrapper with MaterialDialog_Cust.
                    // It is built with cancelable(false), so the user must press one of the two
                    // buttons.
                    new MaterialDialog.Builder(context)
                            .content(R.string.dialog_beacon_realtime_scan_text)
                            .positiveText(R.string.dialog_beacon_realtime_scan_positive)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The switch is still on at this point, so this passes true.
                                    LoyaltyCardsJob.changeRealTimeScan(realTimeScan.isChecked());
                                    dialog.dismiss();
                                }
                            })
                            .negativeText(R.string.dialog_beacon_realtime_scan_negative)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Declining returns the switch to off, undoing the user's
                                    // change.
                                    realTimeScan.setChecked(false);
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .build()
                            .show();
                }
            }
        };

        // The stored value is applied before the listeners are attached, so restoring it fires
        // neither the checked-change listener nor the confirmation dialog.
        realTimeScan.setChecked(ContentsManager.Preference.getRealTimeScan());
        realTimeScan.setOnCheckedChangeListener(listener);
        realTimeScan.setOnTouchListener(listener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException when its bindings were already
        // cleared. That case is swallowed, so a repeated unbind does not crash.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Priority 290 makes EventBus hand the event to this subscriber before lower-priority
     * subscribers in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onRealTimeScanUpdateEvent(RealTimeScanUpdateEvent event) {
        realTimeScan.setChecked(event.isRealTimeScan());
    }
}
