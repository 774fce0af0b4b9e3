/*
 * Shared fragment base that keeps the fragment on the default EventBus from onStart until
 * onDestroyView, passes loading-state calls to a hosting ToolBarActivity, and builds the coupon
 * dialogs. Using a coupon goes through showCouponUseDialog, which checks in order: a use check
 * already running in CouponManager, restricted mode without a full login, and then login state
 * through showRegisterDialog. Only a LoggedIn user reaches the bottom sheet or the direct use
 * call. Gold and Silver coupons get a dialog before they are used or cancelled, and other types
 * are handled at once. When login is needed, NotLoginDialogFragment keeps the pending coupon as
 * JSON in its arguments and hands it on before the login screen is requested.
 */
package jp.co.ralnotra.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.CloseRestrictedModeDialogEvent;
import jp.co.ralnotra.android.event.ScreenEvent;
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.event.coupon.CouponShowRegisterDialogEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.CouponManager;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.dialog.DialogUtils;
import jp.co.ralnotra.android.view.common.AbstractNotLoginDialogFragment;
import jp.co.ralnotra.android.view.common.AdjustSizeImageView;
import jp.co.ralnotra.android.view.coupon.CouponViewModel;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 共通Fragmentクラス
 */
public abstract class BaseFragment extends BaseSupportFragment {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Becomes true only once the Gold or Silver use sheet is shown, and the sheet's dismiss
     * listener sets it back, so repeated taps cannot stack a second sheet over an open one.
     */
    private boolean isShowCouponUseDialog = false;
    // The shared toolbar's point card name and selector, bound by BaseFragment_ViewBinding; null
    // in layouts without that toolbar.
    TextView toolBarTvPointName;
    ImageView toolBarIvSelect;

    /**
     * ログをはくためのタグ文字列を取得します。
     *
     * @return ログ表示用タグ
     */
    static String getLogTag() {
        // Static, so the anonymous dismiss listener in showRestrictedModeDialog can log under this
        // class's tag.
        return TAG;
    }

    /**
     * ログインアクティビティを起動します。
     *
     * @param eventId 流入経路
     */
    private void startLoginActivity(final AuthEvent.EventId eventId) {
        // The login screen is requested by posting a ScreenEvent rather than starting the activity
        // here, so whatever subscriber handles ScreenEvent does the launch, with finish set to
        // false.
        final ScreenEvent e = new ScreenEvent();
        e.setActivityClass(LoginActivity.class);
        e.setBundleData(LoginActivity.newStartActivityBundle(eventId));
        e.setFinish(false);
        EventBus.getDefault().post(e);
    }

    protected void initCouponTimer(long period) {
        MyApplication.getContext().initCouponTimer(period);
    }

    public boolean isShownLoading() {
        // Reports false when the fragment is detached or its host is not a ToolBarActivity,
        // because getActivity() is then null or fails the instanceof check.
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolBarActivity) {
            return ((ToolBarActivity) activity).isShownLoading();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here rather than in onStop keeps the fragment receiving events while
        // stopped, for as long as its view exists. The isRegistered check covers a fragment whose
        // registration in onStart failed.
        if (EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (EventBusException e) {
                Logger.error(TAG, "", e);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A restart after onStop finds the fragment still registered, because only onDestroyView
        // unregisters, so this check stops a second register call that EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // EventBus throws EventBusException when a class declares no @Subscribe methods,
                // and that case is ignored so such subclasses still start normally.
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
				/* nop */
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void pauseCouponTimer() {
        MyApplication.getContext().pauseCouponTimer();
    }

    protected void setLoadingLock(boolean lock) {
        // Does nothing when the host is not a ToolBarActivity, as showLoading below also does.
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolBarActivity) {
            ((ToolBarActivity) activity).setLoadingLock(lock);
        }
    }

    /**
     * Asks for confirmation only when at least one redeemed coupon has offer type color Gold or
     * Silver, and its confirm button cancels every coupon on the order. If none matches, all
     * coupons are cancelled without a dialog. A null or empty list does nothing.
     */
    protected void showCouponCancelAllDialog(String orderBarcode, List<CouponRedeemed> redeemed,
                                             CouponBaseLogEvent couponBaseLogEvent) {
        if (redeemed == null || redeemed.isEmpty()) {
            return;
        }
        for (CouponRedeemed couponRedeemed : redeemed) {
            String type = couponRedeemed.getOfferTypeColor();
            if (TextUtils.equals(type, "Gold") || TextUtils.equals(type, "Silver")) {

                // Wraps the fragment context in the dialog style, so the MaterialDialog built from
                // it takes that theme.
                Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_V0720);
                final MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title("このクーポンの選択を解除しますか？")
                        .content("選択されている【1回のみ有効】クーポンは無くなります。")
                        .positiveText("確定")
                        .negativeText("キャンセル")
                        .positiveColor(getResources().getColor(R.color.btn_border))
                        .negativeColor(getResources().getColor(R.color.btn_border))
                        .build();
                View buttonOk = dialog.getActionButton(DialogAction.POSITIVE);
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The cancel job gets the same barcode and log event that the caller
                        // passed, held by the listener until the user confirms.
                        CouponJob.cancelAllCoupon(orderBarcode, couponBaseLogEvent);
                        dialog.dismiss();
                    }
                });
                McdClickGuard.guard(buttonOk);

                View buttonCancel = dialog.getActionButton(DialogAction.NEGATIVE);
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        dialog.dismiss();
                    }
                });
                McdClickGuard.guard(buttonCancel);

                dialog.show();
                // The first Gold or Silver entry opens the dialog and leaves the method. A list
                // with several such coupons still shows one dialog, and the unconditional cancel
                // below is skipped.
                return;
            }
        }
        // Reached only when no redeemed coupon is Gold or Silver.
        CouponJob.cancelAllCoupon(orderBarcode, couponBaseLogEvent);
    }

    /**
     * Applies the same Gold and Silver rule as the cancel-all path to a single coupon item. A null
     * type fails both TextUtils.equals checks, so it is cancelled at once.
     */
    protected void showCouponCancelDialog(String orderBarcode,
                                          String couponItemId, String type,
                                          CouponBaseLogEvent couponBaseLogEvent) {
        if (TextUtils.equals(type, "Gold") || TextUtils.equals(type, "Silver")) {

            Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_V0720);
            final MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(getString(R.string.coupons_remove_title))
                    .content(getString(R.string.coupons_remove_message))
                    .positiveText(getString(R.string.common_delete))
                    .negativeText(getString(R.string.common_cancel))
                    .positiveColor(getResources().getColor(R.color.btn_border))
                    .negativeColor(getResources().getColor(R.color.btn_border))
                    .build();
            View buttonOk = dialog.getActionButton(DialogAction.POSITIVE);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // currentDataSource() is read when the button is clicked, not when the dialog
                    // was built.
                    CouponManager.INSTANCE.cancelCoupon(
                            orderBarcode, couponItemId,
                            couponBaseLogEvent, CouponManager.INSTANCE.currentDataSource());
                    dialog.dismiss();
                }
            });
            McdClickGuard.guard(buttonOk);

            View buttonCancel = dialog.getActionButton(DialogAction.NEGATIVE);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                }
            });
            McdClickGuard.guard(buttonCancel);

            dialog.show();
            return;
        }
        CouponManager.INSTANCE.cancelCoupon(
                orderBarcode, couponItemId,
                couponBaseLogEvent, CouponManager.INSTANCE.currentDataSource());
    }

    /**
     * クーポンの詳細を表示させる
     *
     * @param couponInfo クーポンの詳細
     */
    protected void showCouponInfoDialog(final Coupon couponInfo) {
        // customView with false leaves the layout unwrapped by a scroll view. The dialog must be
        // built before getCustomView can return the inflated layout to fill.
        Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_V0720);
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(context).customView(R.layout.dialog_coupon_info, false);
        final MaterialDialog dialog = builder.build();
        View contentView = dialog.getCustomView();

        TextView titleView1 = (TextView) contentView.findViewById(R.id.dialog_coupon_title_1);
        titleView1.setText(couponInfo.getTitle());
        TextView titleView2 = (TextView) contentView.findViewById(R.id.dialog_coupon_title_2);
        titleView2.setText(couponInfo.getSubTitle());
        TextView titleView3 = (TextView) contentView.findViewById(R.id.dialog_coupon_terms);
        titleView3.setText(couponInfo.getTermsAndConditions());

        ImageView cancelButton =
                (ImageView) contentView.findViewById(R.id.coupon_info_cancel_button);
        // The close icon in the custom layout is the only dismiss control added here.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        McdClickGuard.guard(cancelButton);

        dialog.show();
    }

    /**
     * クーポンを選択するダイアログを表示させる
     *
     * @param coupon クーポン
     */
    protected void showCouponUseDialog(final String orderBarcode, final String couponItemId, final Coupon coupon,
                                       final CouponBaseLogEvent couponBaseLogEvent) {
        // A use check already running in CouponManager makes every tap a no-op until it ends.
        if (CouponManager.INSTANCE.isCheckUseCouponProcess()) {
            return;
        }
        // Restricted mode blocks use for any login type other than LoggedIn and shows the warning
        // dialog in place of the sheet.
        if (ContentsManager.Preference.isRestrictedModeOn() &&
                ContentsManager.Preference.getLoginType() != ContentsManager.Preference.LoginType.LoggedIn
        ) {
            showRestrictedModeDialog();
            return;
        }
        // showRegisterDialog returns false only for LoggedIn. Every other login type stops here,
        // and the default branch has already shown the not-login dialog.
        if (!showRegisterDialog(couponItemId, coupon)) {
            // Set by an earlier call whose Gold or Silver sheet is still open.
            if (isShowCouponUseDialog) {
                return;
            }
            View sheetView = View.inflate(getContext(), R.layout.dialog_coupon_use, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
            // These three log calls run only when the sheet actually appears, which happens only
            // for Gold and Silver. Other types repeat the same logging in the else branch at the
            // end.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    ContentsManager.logEvent(
                            couponBaseLogEvent.getStartLogEventId(), couponBaseLogEvent.getLogEventTags());
                    ContentsManager.logOfferClick(coupon, "", "");
                    new FirebaseEvent("selected", couponBaseLogEvent).logEvent();
                }
            });
            dialog.setContentView(sheetView);

            View miseruLayout = sheetView.findViewById(R.id.dialog_coupon_use_miseru_layout);
            miseruLayout.setVisibility(View.VISIBLE);

            AdjustSizeImageView miseruImageView =
                    (AdjustSizeImageView) sheetView.findViewById(R.id.dialog_coupon_use_miseru_image);
            miseruImageView.setSizeScale(0.4752186588921283);
            ImageUtil.load(coupon.getImageUrl(null, null), miseruImageView);

            TextView productNameText =
                    (TextView) sheetView.findViewById(R.id.dialog_coupon_use_product_name);
            productNameText.setText(coupon.getTitle());
            TextView itemNameText =
                    (TextView) sheetView.findViewById(R.id.dialog_coupon_use_product_item_name);
            itemNameText.setText(coupon.getSubTitle());

            // クーポン使用時の購入数選択
            final View.OnClickListener listener = new View.OnClickListener() {
                private static final int MAX_ORDER_NUMBER = 2; // 最高注文個数
                private static final int MIN_ORDER_NUMBER = 1; // 最低注文個数
                private int orderNumber; // 注文個数

                {
                    this.orderNumber = MIN_ORDER_NUMBER;
                }

                // One listener serves both the OK text and the close icon and tells them apart by
                // view id, so any view other than the OK button just dismisses.
                @Override
                public void onClick(final View view) {
                    if (view.getId() == R.id.dialog_coupon_use_ok_button) {
                        // When the warning applies, CouponManager shows its own dialog and gets
                        // dialog::dismiss to close this sheet later. Otherwise the coupon is used
                        // with the CLR data source and the sheet closes at once.
                        if (CouponManager.INSTANCE.shouldShowKODOCouponWarning(coupon)) {
                            CouponManager.INSTANCE.showKODOCouponWarningDialog(
                                    BaseFragment.this.getContext(),
                                    orderBarcode,
                                    coupon,
                                    orderNumber,
                                    couponBaseLogEvent,
                                    dialog::dismiss);
                        } else {
                            CouponManager.INSTANCE.useCoupon(
                                    orderBarcode,
                                    coupon,
                                    orderNumber,
                                    couponBaseLogEvent,
                                    CouponViewModel.CouponDataSource.CLR);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            };

            ImageView cancelButton =
                    (ImageView) sheetView.findViewById(R.id.dialog_coupon_use_cancel_button);
            cancelButton.setOnClickListener(listener);
            McdClickGuard.guard(cancelButton);

            TextView buttonText =
                    (TextView) sheetView.findViewById(R.id.dialog_coupon_use_ok_button);
            buttonText.setOnClickListener(listener);
            McdClickGuard.guard(buttonText);

            // The sheet view's parent is the container that BottomSheetDialog places it in during
            // setContentView, so this lookup has to come after that call.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            if (behavior != null) {
                final BottomSheetDialog finalDialog = dialog;
                // Dismisses when the sheet becomes hidden, or when it starts settling after the
                // last slide offset fell below -0.1. For example, a drag to offset -0.25 then
                // released dismisses, while -0.05 settles back.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    private float lastSlideOffset;

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        this.lastSlideOffset = slideOffset;
                    }

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            finalDialog.dismiss();
                        } else if (
                                newState == BottomSheetBehavior.STATE_SETTLING &&
                                        this.lastSlideOffset < -0.1f
                        ) {
                            finalDialog.dismiss();
                        }
                    }
                });
                // 487 dp is turned into pixels by the application's helper, and requestLayout
                // makes the new peek height take effect.
                behavior.setPeekHeight(
                        (int) MyApplication.getContext().dpToPx(487f)
                );
                sheetView.requestLayout();
            }

            // Clears the guard flag on every dismiss path, whether from the buttons, the slide
            // callback or an outside touch.
            dialog.setOnDismissListener(di -> isShowCouponUseDialog = false);

            // Gold and Silver show the sheet, where the quantity comes from the listener. Any
            // other type is used straight away with quantity 1 and the current data source, after
            // the same logging the show listener would have done.
            if (TextUtils.equals(coupon.getOfferTypeColor(), "Gold") ||
                    TextUtils.equals(coupon.getOfferTypeColor(), "Silver")
            ) {
                dialog.show();
                // Set only after show(), and only in this branch, so the non-sheet path never
                // blocks later calls.
                isShowCouponUseDialog = true;
            } else {
                ContentsManager.logEvent(
                        couponBaseLogEvent.getStartLogEventId(), couponBaseLogEvent.getLogEventTags()
                );
                ContentsManager.logOfferClick(coupon, "", "");
                new FirebaseEvent("selected", couponBaseLogEvent).logEvent();
                CouponManager.INSTANCE.useCoupon(
                        orderBarcode,
                        coupon,
                        1,
                        couponBaseLogEvent,
                        CouponManager.INSTANCE.currentDataSource()
                );
            }
        }
    }

    protected void showErrorMessageDialog(final String message) {
        DialogUtils.INSTANCE.showGeneralErrorDialog(
                getContext(),
                message
        );
    }

    protected void showLoading(final Boolean isShow) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolBarActivity) {
            ((ToolBarActivity) activity).showLoading(isShow);
        }
    }

    /**
     * 未ログイン時のダイアログ表示
     * <p>
     * <ul>
     *      <li><font color="blue">NotRegistered</font> ... 未登録の場合、何もせずtrueを返す。</li>
     *      <li><font color="blue">LoggedIn</font> ... 再ログイン済みの場合、何もせず戻り値を返す。</li>
     *      <li>その他 ... 再ログインを促すダイアログを表示する。</li>
     * </ul>
     *
     * @param couponItemId クーポン商品ID
     * @param coupon       クーポン
     * @return ログイン済み(LoggedIn) -> false , それ以外 -> true
     */
    protected boolean showRegisterDialog(final String couponItemId, final Coupon coupon) {
        // NotRegistered returns true with no dialog. Every other type besides LoggedIn falls to
        // the default branch.
        switch (ContentsManager.Preference.getLoginType()) {
            case NotRegistered:
                return true;
            case LoggedIn:
                // 再ログイン済みの場合、何もせず戻り値を返す。
                return false;
            default:
                // それ以外の場合、再ログインを促すダイアログを表示
                PendingUseCoupon pendingUseCoupon =
                        new PendingUseCoupon(couponItemId, coupon);
                // An earlier not-login dialog under the same tag is dismissed, with state loss
                // allowed, before the new one is shown, so at most one stays on screen.
                FragmentManager fragmentManager = getFragmentManager();
                Fragment prev =
                        fragmentManager.findFragmentByTag("Dialog_NotLogin");
                if (prev != null && prev instanceof DialogFragment) {
                    ((DialogFragment) prev).dismissAllowingStateLoss();
                }
                NotLoginDialogFragment dialogFragment =
                        NotLoginDialogFragment.newInstance(pendingUseCoupon);
                dialogFragment.show(
                        fragmentManager,
                        "Dialog_NotLogin");
                // true stops showCouponUseDialog, and the coupon is carried on by the dialog's
                // arguments.
                return true;
        }
    }

    /**
     * 制限モード時のダイアログ表示
     */
    protected void showRestrictedModeDialog() {
        // Back and outside touches cannot cancel this dialog, so it closes only through its OK
        // button or a CloseRestrictedModeDialogEvent.
        Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(getString(R.string.common_warning));
        dialogBuilder.content(getString(R.string.common_warning_msg));
        dialogBuilder.positiveText(getString(R.string.setting_dialog_ok_button));

        final MaterialDialog dialog = dialogBuilder.build();

        final Object eventListener;
        // An anonymous subscriber ties the close event to this one dialog instance. It is
        // registered by the show listener and unregistered by the dismiss listener, so it is on
        // the bus only while the dialog is showing.
        eventListener = new Object() {
            // EventBus delivers to higher priorities first among subscribers in the same thread
            // mode, and MAIN runs the dismiss on the UI thread.
            @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
            public void onCloseRestrictedModeDialogEvent(final CloseRestrictedModeDialogEvent e) {
                dialog.dismiss();
            }
        };
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EventBus.getDefault().register(eventListener);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    EventBus.getDefault().unregister(eventListener);
                } catch (EventBusException e) {
                    Logger.error(BaseFragment.getLogTag(), "", e);
                }
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View dialogPositive = dialog.getActionButton(DialogAction.POSITIVE);
        dialogPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        McdClickGuard.guard(dialogPositive);

    }

    // インターフェース
    public interface OnShowRegisterDialogListener {
        /**
         * Implemented by a hosting activity that wants the pending coupon handed to it before the
         * login screen is requested.
         */
        void onShowRegisterDialog(PendingUseCoupon pendingUseCoupon);
    }

    /**
     * 未ログインダイアログ表示
     */
    public static class NotLoginDialogFragment extends AbstractNotLoginDialogFragment {

        /* NotLoginDialogのキー変数 */
        class DialogBundleKeys {
            class NotLoginDialog {
                /**
                 * Argument key under which newInstance stores the pending coupon JSON and
                 * onCreateDialog reads it.
                 */
                static final String pendingUseCoupon = "NotLoginDialog_pendingUseCoupon";
            }
        }

        /* 未ログイン時用 */
        PendingUseCoupon pendingUseCoupon;

        /**
         * Gson turns the pending coupon into a JSON string in the arguments. The framework keeps
         * arguments when it recreates the fragment, so onCreateDialog can rebuild the coupon each
         * time.
         */
        public static NotLoginDialogFragment newInstance(final PendingUseCoupon pendingUseCoupon) {
            Bundle args = new Bundle();
            NotLoginDialogFragment dialogFragment = new NotLoginDialogFragment();
            args.putString(DialogBundleKeys.NotLoginDialog.pendingUseCoupon,
                    new Gson().toJson(pendingUseCoupon));
            dialogFragment.setArguments(args);
            return dialogFragment;
        }

        /**
         * ログインアクティビティを起動します。
         *
         * @param eventId 流入経路
         */
        private void startLoginActivity(final AuthEvent.EventId eventId) {
            final ScreenEvent e = new ScreenEvent();
            e.setActivityClass(LoginActivity.class);
            e.setBundleData(LoginActivity.newStartActivityBundle(eventId));
            e.setFinish(false);
            EventBus.getDefault().post(e);
        }

        @Override
        @LayoutRes
        public int getLayoutResId() {
            return R.layout.dialog_login_regiser_card_new;
        }

        @Override
        public void onClickReLogin(View view) {
            // Hands the pending coupon on twice, once directly to a host activity that implements
            // OnShowRegisterDialogListener and once as a CouponShowRegisterDialogEvent on the bus,
            // before requesting the login screen in re-login mode.
            if ((getActivity() != null) && (getActivity() instanceof OnShowRegisterDialogListener)) {
                ((OnShowRegisterDialogListener) getActivity()).onShowRegisterDialog(pendingUseCoupon);
            }
            EventBus.getDefault().post(new CouponShowRegisterDialogEvent(pendingUseCoupon));
            startLoginActivity(AuthEvent.EventId.goReLoginMail);
        }

        @Override
        public void onClickRegister(View view) {
            // Works as onClickReLogin does, except that the register entry point is passed to the
            // login screen.
            if ((getActivity() != null) && (getActivity() instanceof OnShowRegisterDialogListener)) {
                ((OnShowRegisterDialogListener) getActivity()).onShowRegisterDialog(pendingUseCoupon);
            }
            EventBus.getDefault().post(new CouponShowRegisterDialogEvent(pendingUseCoupon));
            startLoginActivity(AuthEvent.EventId.goRegisterMail);
        }

        @Override
        public Dialog onCreateDialog(MaterialDialog dialog, Bundle savedInstanceState) {

            // Restores pendingUseCoupon from the arguments each time the dialog is created, and
            // both click handlers rely on this having run first.
            pendingUseCoupon =
                    new Gson().fromJson(
                            getArguments().getString(DialogBundleKeys.NotLoginDialog.pendingUseCoupon),
                            PendingUseCoupon.class);

            return dialog;
        }


    }
}
