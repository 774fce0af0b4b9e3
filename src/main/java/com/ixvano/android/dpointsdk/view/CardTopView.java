/*
 * Header view of the card screen that shows the point balance or a message, plus the point limit
 * status, all taken from a CardViewState. updateState passes a result code,
 * SystemClock.elapsedRealtime and an enabled flag to the CardStateHolder. updateView then stops
 * running animations, applies the new state to the child views and restarts the unlock countdown
 * and the limit icon rotation. The RotationController runs the countdown and calls
 * onCountdownFinished, which starts PointInfoDownloadService and recomputes the state. Rotation
 * stays off until enable() is called, and clicks are reported to the CardTopCallbacks given to
 * setCallbacks.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.result.CardViewState;
import com.ixvano.android.dpointsdk.result.PointInfoUpdateType;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.state.CardStateHolder;
import com.ixvano.android.dpointsdk.storage.AppPreferences;
import com.ixvano.android.dpointsdk.storage.LocalDataInitializer;

/**
 * カード画面（カード詳細画面の上部分） View
 */
public class CardTopView extends LinearLayout implements RotationController.Listener {

    private static final String logTag = CardTopView.class.getSimpleName();

    /**
     * Holds the displayed state; getState can return null, and then updateView leaves every child
     * view untouched.
     */
    private final CardStateHolder stateHolder = new CardStateHolder();
    /**
     * Gets this view as its Listener, so countdown completion comes back through
     * onCountdownFinished.
     */
    private final RotationController rotationController = new RotationController(this);

    private RelativeLayout pointTitleLayout;
    private LinearLayout messageLayout;
    private TextView messageText;
    private TextView pointUnitText;
    private TextView pointLabelText;
    private ImageView errorIcon;
    private LinearLayout emptyLayout;
    private FrameLayout realityCheckedMark;

    private FrameLayout pointLimitLayout;
    private LinearLayout limitPointLayout;
    private TextView pointValueText;
    private TextView limitDescriptionText;
    private TextView unlockCountdownText;
    private ImageView limitIcon;
    private ImageView limitStatusIcon;

    private CardTopCallbacks callbacks;
    /**
     * Set by enable() and never cleared; until then startRotationIfReady does nothing.
     */
    private boolean initialized;
    /**
     * The last rotation started, kept so stopAnimations can cancel it and reset the icon angle.
     */
    private Animator rotateAnimator;

    // region Setup point view

    public CardTopView(Context context) {
        super(context);
        initView(context);
    }

    public CardTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void startAnimator(@Nullable Animator animator) {
        if (animator == null) {
            return;
        }
        // The state builds the animator with no target, so it is bound to limitIcon here before it
        // starts.
        animator.setTarget(limitIcon);
        animator.start();
        rotateAnimator = animator;
    }

    private void initView(Context context) {
        AppLog.enter(logTag, ".viewInit:");
        removeAllViews();
        // With attachToRoot true, inflate returns this view itself, so view.findViewById and the
        // plain findViewById below search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_top, this, true);

        pointTitleLayout = (RelativeLayout) view.findViewById(R.id.rl_point_title);
        messageLayout = (LinearLayout) view.findViewById(R.id.ll_card_top_message);
        messageText = (TextView) view.findViewById(R.id.tv_card_top_message);
        pointUnitText = (TextView) view.findViewById(R.id.card_top_text_point);
        pointLabelText = (TextView) view.findViewById(R.id.tv_point_unit);
        errorIcon = (ImageView) view.findViewById(R.id.iv_icon_point_error);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_card_top_empty);
        realityCheckedMark = (FrameLayout) view.findViewById(R.id.v_reality_checked_mark);

        pointLimitLayout = (FrameLayout) findViewById(R.id.fl_point_limit);
        limitPointLayout = (LinearLayout) view.findViewById(R.id.ll_limit_point);
        pointValueText = (TextView) view.findViewById(R.id.tv_point);
        limitDescriptionText = (TextView) view.findViewById(R.id.tv_limit_description);
        limitIcon = (ImageView) view.findViewById(R.id.iv_limit_icon);
        limitStatusIcon = (ImageView) view.findViewById(R.id.iv_limit_status_icon);
        unlockCountdownText = (TextView) view.findViewById(R.id.tv_unlock_countdown);

        ImageButton buttonLogo = (ImageButton) view.findViewById(R.id.card_top_logo);
        buttonLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.info(logTag, "onAcceptanceMark click");

                if (callbacks != null) {
                    callbacks.onLogoClick();
                }
            }
        });

        pointTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        limitPointLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        limitIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLimitIconClick();
            }
        });

        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        ImageButton buttonBack = (ImageButton) view.findViewById(R.id.card_top_button_back);
        buttonBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    callbacks.onBackClick();
                }
            }
        });

        // Runs during construction, before setCallbacks can be called, so enabled resolves to
        // false for this first state.
        updateState(getInitialResultCode(), null);

        AppLog.leave(logTag, ".viewInit:");
    }

    private void updateLimitView(@NonNull AppPreferences preferences, @NonNull Context context, @NonNull CardViewState currentState) {
        // A new LocalDataInitializer is built on each call; the limit description and limit icon
        // are both read through it.
        LocalDataInitializer dataInitializer = new LocalDataInitializer(preferences, getContext());

        pointLimitLayout.setVisibility(currentState.getPointLimitVisibility());
        limitPointLayout.setEnabled(currentState.isLimitPointEnabled());
        pointValueText.setText(currentState.getLimitPointText(context, preferences));
        pointValueText.setContentDescription(
                context.getString(R.string.empty_area_description_point_detail));
        limitDescriptionText.setText(currentState
                .getLimitDescription(dataInitializer));
        limitDescriptionText.setTextColor(currentState.getLimitDescriptionColor(context));
        limitDescriptionText.requestLayout();
        limitStatusIcon.setImageDrawable(currentState.getLimitStatusIcon(context));

        limitIcon.setEnabled(currentState.isLimitIconEnabled());
        limitIcon.setImageDrawable(currentState
                .getLimitIcon(dataInitializer));

        // startCountdown checks the visibility set here, so this must be applied before the
        // countdown is started.
        unlockCountdownText.setVisibility(currentState.getCountdownVisibility());
    }

    private void startRotationIfReady(@Nullable CardViewState currentState) {
        if (!initialized) {
            return;
        }
        // A null state or Context starts nothing, and startAnimator also ignores a null animator
        // from the state.
        if (currentState != null && getContext() != null) {
            startAnimator(currentState.createRotationAnimator(getContext()));
        }
    }

    private void updatePointView(@NonNull AppPreferences preferences, @NonNull Context context, @NonNull CardViewState currentState) {
        pointTitleLayout.setVisibility(currentState.getPointTitleVisibility());
        emptyLayout.setVisibility(currentState.getEmptyVisibility());
        emptyLayout.setContentDescription(currentState.getEmptyDescription(context));
        messageLayout.setVisibility(currentState.getMessageVisibility());
        messageText.setText(currentState.getMessage(context, preferences));
        pointUnitText.setVisibility(currentState.getPointTextVisibility());
        pointUnitText.setText(currentState.getPointText(context, preferences));
        pointUnitText.setTypeface(currentState.getPointTypeface());
        pointLabelText.setVisibility(currentState.getPointUnitVisibility());
        errorIcon.setVisibility(currentState.getErrorIconVisibility());
        realityCheckedMark.setVisibility(currentState.getRealityCheckedMarkVisibility(preferences));
    }

    private void onLimitIconClick() {
        AppLog.info(logTag, "onLimitIconClick");
        if (callbacks != null) {
            // Passes the current state to onStateChanged; this view itself changes nothing on this
            // click.
            callbacks.onStateChanged(stateHolder.getState());
        }
    }

    private void onMessageClick() {
        AppLog.info(logTag, "onMessageClick");

        if (callbacks != null) {
            callbacks.onMessageTap();
        }
    }

    @Nullable
    private PointInfoUpdateType getInitialResultCode() {
        AppPreferences preferences = AppSession.getInstance().getPreferences();
        if (preferences == null) {
            return null;
        }
        String savedClubNum = preferences.getSavedClubNumber(false);
        String currentClubNum = preferences.getCurrentClubNumber();

        // TextUtils.equals treats two nulls as equal. So CLUB_NUMBER_CHANGED comes only from a
        // real difference, including one side being null; otherwise no result code is used.
        if (!TextUtils.equals(savedClubNum, currentClubNum)) {
            return PointInfoUpdateType.CLUB_NUMBER_CHANGED;
        }
        return null;
    }

    @Override
    public void onCountdownFinished() {
        Context context = getContext();
        // Starts the download service, then recomputes the state with no result code at the
        // current time.
        context.startService(new Intent(context, PointInfoDownloadService.class));
        updateState(null, null);
    }

    // endregion

    // region CountDownTimer for point

    private void startCountdown() {
        // The countdown runs only while the current state shows its text; the unlock time comes
        // from the session's limit status.
        if (unlockCountdownText.getVisibility() != VISIBLE) {
            return;
        }
        rotationController.start(AppSession.getInstance().getLimitStatus().getUnlockTime(), unlockCountdownText);
    }

    private void stopAnimations() {
        rotationController.stop();

        if (rotateAnimator != null) {
            // Cancelling leaves the icon at its last angle, so rotation is put back to 0 before
            // the next state is applied.
            rotateAnimator.cancel();
            limitIcon.setRotation(0);
        }
    }

    private void updateView() {
        CardViewState currentState = stateHolder.getState();

        if (currentState == null) {
            return;
        }

        AppLog.debug(logTag, ".updateView: " + currentState);

        AppPreferences preferences = AppSession.getInstance().getPreferences();
        Context context = getContext();

        // The old countdown and rotation stop before the views change, so they never keep running
        // for the previous state; both restart below only if the new state needs them.
        stopAnimations();

        updatePointView(preferences, context, currentState);
        updateLimitView(preferences, context, currentState);

        // Must follow updateLimitView, which sets the countdown visibility that startCountdown
        // checks.
        startCountdown();
        startRotationIfReady(currentState);
    }

    /**
     * pause action when background is switched
     */
    public void pause() {
        // Stops only the countdown; the rotation animator keeps running.
        rotationController.stop();
    }

    /**
     * reset the countdown view when returned from background switch
     */
    public void resumeCountdown() {
        // Restarts the countdown only if its text is still visible under the current state.
        startCountdown();
    }

    /**
     * enable to animate rotation
     */
    public void enable() {
        initialized = true;
        // Starts rotation for the state already computed, since earlier updateView calls skipped
        // it.
        startRotationIfReady(stateHolder.getState());
    }

    public CardViewState getCurrentState() {
        return stateHolder.getState();
    }

    /**
     * Implemented by the host screen; isEnabled supplies the enabled flag whenever updateState
     * receives null.
     */
    public interface CardTopCallbacks {

        void onStateChanged(@NonNull CardViewState cardViewState);

        boolean isEnabled();

        void onBackClick();

        void onMessageTap();

        void onLogoClick();
    }

    public void setCallbacks(CardTopCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * updating point view state.
     *
     * @param resultCode point update result
     * @param enabled    isActivityResumed
     */
    public void updateState(@Nullable PointInfoUpdateType resultCode, @Nullable Boolean enabled) {
        if (enabled == null) {
            // Without callbacks the state is computed as not enabled.
            enabled = callbacks != null && callbacks.isEnabled();
        }
        // elapsedRealtime is a monotonic clock counted since boot, so changes to the wall clock do
        // not shift the state's timing.
        stateHolder.update(resultCode, SystemClock.elapsedRealtime(), enabled);
        updateView();
    }

    // endregion
}
