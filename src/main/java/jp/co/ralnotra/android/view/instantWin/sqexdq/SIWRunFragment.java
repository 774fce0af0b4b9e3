/*
 * Runs an instant-win spell game screen. A monster is shown, the player taps one of three spell
 * buttons, a scripted run of messages plays, and a reward result follows. The integer viewId holds
 * the whole screen state: updateViewsMain decodes it, chains the matching init steps one after
 * another through callbacks, then starts an animate step that may change viewId and call
 * updateViewsMain again. updateMessage draws one scripted message: it loads its images, toggles
 * tagged view groups, runs its effect and advances by tap, by timer or at once. lastMessage keeps
 * what has been drawn so far, so it can be saved to the bundle and replayed after the fragment is
 * recreated.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.SNSShareEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;

/**
 * event, animators and logEvent are not declared here and come from SIWBaseFragment, whose store,
 * restore, updateViews and sendEvent hooks this class overrides.
 */
public class SIWRunFragment extends SIWBaseFragment {

    /**
     * Keys under which storeLocalValues saves, and restoreLocalValues reads back, viewId,
     * monsterId and the JSON of lastMessage.
     */
    class BundleKeys {
        static final String viewId = "SIWRunFragment.viewId";
        static final String monsterId = "SIWRunFragment.monsterId";
        static final String lastMessage = "SIWRunFragment.lastMessage";
    }

    /**
     * A view's index in this list is the container number taken from bits 28-31 of viewId: 0 shows
     * runContainer and 1 shows resultContainer, and updateViewsMain hides the other one.
     */
    @BindViews({
            R.id.runContainer,
            R.id.resultContainer
    }) protected List<View> containers;

    @BindView(R.id.baseContainer )protected View baseContainer;
    @BindView(R.id.couponImage ) protected ImageView couponImage;
    @BindView(R.id.facebookButton ) protected ImageButton facebookButton;
    @BindView(R.id.footerContainer ) protected View footerContainer;
    @BindView(R.id.footerImage ) protected ImageView footerImage;
    @BindView(R.id.footerNextButton ) protected ImageButton footerNextButton;
    @BindView(R.id.goCouponButton ) protected ImageButton goCouponButton;
    @BindView(R.id.goCouponContainer ) protected View goCouponContainer;
    @BindView(R.id.messageContainer ) protected View messageContainer;
    @BindView(R.id.messageImage ) protected ImageView messageImage;
    @BindView(R.id.messageNextButton ) protected ImageButton messageNextButton;
    @BindView(R.id.monsterBackImage ) protected ImageView monsterBackImage;
    @BindView(R.id.monsterNameImage ) protected ImageView monsterNameImage;
    @BindView(R.id.monsterTopImage ) protected View monsterTopImage;
    @BindView(R.id.monsterBottomImage ) protected View monsterBottomImage;
    @BindView(R.id.monsterImage ) protected ImageView monsterImage;
    @BindView(R.id.bottomContainer ) protected View bottomContainer;
    @BindView(R.id.nextButton ) protected ImageButton nextButton;
    @BindView(R.id.runContainer ) protected View runContainer;
    @BindView(R.id.statusImage ) protected ImageView statusImage;
    @BindView(R.id.subCouponImage ) protected ImageView subCouponImage;
    @BindView(R.id.twitterButton ) protected ImageButton twitterButton;

    /**
     * The order here fixes the tags 0, 1, 2 given in onViewCreated, which a spell click turns into
     * a command index. Command i of the current monster is drawn on button i.
     */
    @BindViews({
            R.id.castSpell1Button,
            R.id.castSpell2Button,
            R.id.castSpell3Button
    }) protected List<ImageButton> castSpellButtons;

    /**
     * These small lists are the view groups a message names by tag in its shows, hides and effect
     * targets: "effect0", "normalHit", "criticalHit", "monster" and "flipBook", mapped in
     * updateMessage.
     */
    @BindViews({
            R.id.effectView
    }) protected List<View> effect0;

    @BindViews({
            R.id.monsterBackImage
    }) protected List<View> normalHit;

    /**
     * criticalHit groups the monster background with the message box, so a message that shows,
     * hides or animates this tag acts on both at once.
     */
    @BindViews({
            R.id.monsterBackImage,
            R.id.messageContainer
    }) protected List<View> criticalHit;

    @BindViews({
            R.id.monsterImage
    }) protected List<View> effectMonster;

    @BindViews({
            R.id.spellEffectImage
    }) protected List<View> spellEffectImage;

    /**
     * Taken from the first reward entry in restoreLocalValues and null when the event has no
     * rewards. Its tag extension decides win, empty and next-monster outcomes.
     */
    private RewordCoupon rewordCoupon;
    private int eventId;
    /**
     * Key into the config's monsters. It starts at eventId and is replaced when a win chains to
     * another monster.
     */
    private int monsterId;
    private InstantWinConfig.SqexdqData.Event eventInfo;
    /**
     * Copy of the saved lastMessage, replayed once by updateViews after recreation and then set to
     * null. It is parsed separately, so the replay does not change when updateMessage writes into
     * lastMessage.
     */
    private InstantWinConfig.SqexdqData.Message restoreMessage;
    /**
     * Packed screen state read by updateViewsMain. Bits 28-31 pick the container, bits 16-27 are
     * flags for init steps 00 to 04 (bit 0 to bit 4), bits 8-15 hold the chosen command and bits
     * 0-7 the message index in the running sequence. Example: 0x00040200 runs updateViews02Init,
     * then updateViews07Animate for command 2 from message 0.
     */
    private int viewId;

    /**
     * Accumulated display state: the last message and monster image names, the tags shown and
     * hidden so far, the last effect, and a duration forced to -1. updateMessage writes into it
     * and iterates its shows and hides, so restoreLocalValues must have set it, with non-null
     * lists, before any message is drawn.
     */
    InstantWinConfig.SqexdqData.Message lastMessage;

    /**
     * True only when the reward's tag extension is a key of victoryTags and maps to false. An
     * absent key returns false before get is unboxed.
     */
    private boolean isEmpty(InstantWinConfig.SqexdqData.Monster monster) {
        return monster.victoryTags.containsKey(rewordCoupon.getRewordTagExt()) && !monster.victoryTags.get(rewordCoupon.getRewordTagExt());
    }
    /**
     * Counts as a win whenever the tag extension is present, whatever boolean it maps to. Needs
     * rewordCoupon to be non-null.
     */
    private boolean isVictory(InstantWinConfig.SqexdqData.Monster monster) {
        return monster.victoryTags.containsKey(rewordCoupon.getRewordTagExt());
    }
    /**
     * Gives each of the current monster's commands a pressed/selected image and an unpressed image
     * on its spell button. It calls callback once per command after both loads, so callers add
     * commands.size() to their latches. More than three commands would make
     * castSpellButtons.get(i) throw.
     */
    private void noCacheLoad4CastSpellButtons(ApiSuccessResultCallback<Void> callback) {
        InstantWinConfig.SqexdqData.Monster monster = event.getConfig().sqexdqData.monsters.get(monsterId);
        for (int i = monster.commands.size(); --i >= 0;) {
            ImageButton button = castSpellButtons.get(i);
            InstantWinConfig.SqexdqData.Command command = monster.commands.get(i);
            // images index 1 is the pressed look and index 0 the normal look, so every command
            // needs at least two image names.
            String imageNameOn = command.images.get(1);
            String imageNameOff = command.images.get(0);
            final StateListDrawable stateListDrawable = new StateListDrawable();
            ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, imageNameOn), button, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        // StateListDrawable takes the first entry that matches, so pressed and
                        // selected buttons get the on image before the not-pressed catch-all is
                        // checked. The off load starts only inside this callback, which keeps the
                        // states in this order.
                        stateListDrawable.addState(new int[]{
                                android.R.attr.state_pressed}, new BitmapDrawable(bitmap));
                        stateListDrawable.addState(new int[]{
                                android.R.attr.state_selected}, new BitmapDrawable(bitmap));
                    }
                    ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, imageNameOff), button, new ApiSuccessResultCallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap != null) {
                                stateListDrawable.addState(new int[]{
                                        -android.R.attr.state_pressed}, new BitmapDrawable(bitmap));
                            }
                            // The drawable is set even when a bitmap came back null. With both
                            // missing, the button shows an empty state list.
                            button.setImageDrawable(stateListDrawable);
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    });
                }
            });
            // Runs at once, before the loads return: the button is cleared and enabled now. That
            // enabled flag is what the 01 and 02 init steps use to decide which buttons become
            // visible. Buttons past commands.size() keep the disabled state updateViews00Init gave
            // them.
            button.setImageDrawable(null);
            button.setEnabled(true);
        }
    }
    /**
     * Draws one scripted message and calls callback when it is done. That happens at once for
     * duration -1, after the next-button tap for 0, and when a timer of duration milliseconds ends
     * otherwise. A message with a null message image name changes nothing and completes at once.
     * Image names it loads are copied into lastMessage so a replay redraws them.
     */
    private void updateMessage(InstantWinConfig.SqexdqData.Message message, ApiSuccessResultCallback<Void> callback) {
        if (message.message == null) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        // The latch counts the images the step must wait for: the background, the monster image,
        // the name, the player status and one per flipBook frame.
        int waitCounter = 0;
        if (message.monsterBack != null) {
            ++waitCounter;
        }
        if (message.monsterImage != null) {
            ++waitCounter;
        }
        if (message.monsterName != null) {
            ++waitCounter;
        }
        if (message.playerStatus != null) {
            ++waitCounter;
        }
        if (message.effect != null && (message.effect.flipBook != null) && !message.effect.flipBook.isEmpty()) {
            waitCounter += message.effect.flipBook.size();
        }
        // With waitCounter 0 the latch starts open and await returns immediately. Example: a
        // background, a name and a three-frame flip book need 2 + 3 = 5 count-downs before the
        // message may go on.
        final CountDownLatch countDownLatch = new CountDownLatch(waitCounter);
        // Shared by every load of this message. It ignores the bitmap and only counts down, so a
        // null bitmap passed to it still releases the wait.
        final ApiSuccessResultCallback<Bitmap> imageCallback = new ApiSuccessResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                countDownLatch.countDown();
            }
        };
        if (message.monsterBack != null) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, message.monsterBack), monsterBackImage, imageCallback);
            lastMessage.monsterBack = message.monsterBack;
        }
        if (message.monsterImage != null) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, message.monsterImage), monsterImage, imageCallback);
            lastMessage.monsterImage = message.monsterImage;
        }
        if (message.monsterName != null) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, message.monsterName), monsterNameImage, imageCallback);
            lastMessage.monsterName = message.monsterName;
        }
        if (message.playerStatus != null) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, message.playerStatus), statusImage, imageCallback);
            lastMessage.playerStatus = message.playerStatus;
        }
        // Each flip-book frame is loaded into a throwaway ImageView, and its bitmap becomes level
        // 0, 1, 2, ... of one LevelListDrawable. The levels follow list order, whatever order the
        // loads finish in.
        int levelCounter = 0;
        final ArrayList<ImageView> list = new ArrayList<>();
        final LevelListDrawable workLayerDrawable;
        if (message.effect != null && (message.effect.flipBook != null) && !message.effect.flipBook.isEmpty() ) {
            workLayerDrawable = new LevelListDrawable();
            for (String flipBook : message.effect.flipBook) {
                final ImageView workLayerImage = new ImageView(getContext());
                list.add(workLayerImage);

                final int targetLevel = levelCounter++;
                ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, flipBook), workLayerImage, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // A frame whose bitmap is null leaves a gap in the levels, but it still
                        // counts down through imageCallback.
                        if (bitmap != null) {
                            workLayerDrawable.addLevel(targetLevel, targetLevel, new BitmapDrawable(bitmap));
                        }
                        imageCallback.onSuccess(bitmap);
                    }
                });
            }
        } else {
            workLayerDrawable = null;
        }
        messageImage.setOnClickListener(null);
        // Runs once the message image is in place. It waits for the latch on a new thread so the
        // main thread is not blocked, then posts the view work back through messageImage.
        Callback callback2 = new Callback() {
            @Override
            public void onSuccess() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            countDownLatch.await();
                        } catch (final InterruptedException e) {
                            // No Operation.
                        }
                        final View anchor = messageImage;
                        if (anchor == null) {
                            return;
                        }
                        anchor.post(new Runnable() {
                            @Override
                            public void run() {
                                // Stops if the fragment's view is gone by the time the images have
                                // arrived.
                                if (getView() == null) {
                                    return;
                                }
                                // Drops the drawables from the throwaway frame views; the bitmaps
                                // live on as levels in workLayerDrawable.
                                while (!list.isEmpty()) {
                                    list.remove(0).setImageDrawable(null);
                                }
                                messageContainer.setVisibility(View.VISIBLE);

                                // Maps the tag names a message may use to the view groups they act
                                // on. Tags not in this map are ignored in shows, hides and
                                // targets.
                                Map<String, List<View>> viewMap = new HashMap<String, List<View>>() {{
                                    put("effect0", effect0);
                                    put("normalHit", normalHit);
                                    put("criticalHit", criticalHit);
                                    put("monster", effectMonster);
                                    put("flipBook", spellEffectImage);
                                }};
                                // Keying by tag keeps each tag once. Hides are applied before
                                // shows, so a tag in both lists of one message ends up shown.
                                // Example: accumulated shows [effect0] with message hides
                                // [effect0] and shows [normalHit] give shows [normalHit] and hides
                                // [effect0]. Only the new message's tags change views; the
                                // accumulated sets are just recorded for a replay.
                                Map<String, String> showAll = new HashMap<>();
                                Map<String, String> hideAll = new HashMap<>();
                                for (String show : lastMessage.shows) {
                                    showAll.put(show, show);
                                }
                                for (String hide : lastMessage.hides) {
                                    hideAll.put(hide, hide);
                                }

                                if (message.hides != null) {
                                    for (String hide : message.hides) {
                                        hideAll.put(hide, hide);
                                        showAll.remove(hide);
                                        if (viewMap.containsKey(hide)) {
                                            for (View view : viewMap.get(hide)) {
                                                view.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                if (message.shows != null) {
                                    for (String show : message.shows) {
                                        showAll.put(show, show);
                                        hideAll.remove(show);
                                        if (viewMap.containsKey(show)) {
                                            for (View view : viewMap.get(show)) {
                                                view.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                // These lists follow HashMap iteration order, not the order in
                                // which the tags arrived.
                                lastMessage.shows = new ArrayList<>(showAll.values());
                                lastMessage.hides = new ArrayList<>(hideAll.values());

                                // The effect is kept even when null, so a replayed lastMessage
                                // runs the same animation as the message it recorded.
                                lastMessage.effect = message.effect;
                                if ((message.effect != null) && (message.effect.targets != null)) {
                                    ArrayList<View> targets = new ArrayList<>();
                                    for (String tag : message.effect.targets) {
                                        if (viewMap.containsKey(tag)) {
                                            targets.addAll(viewMap.get(tag));
                                        }
                                    }
                                    if (!targets.isEmpty()) {
                                        // Negative durations are clamped to 0 for the builder, so
                                        // an auto-advancing message with duration -1 plays its
                                        // effect with no length.
                                        AnimationBuilder animationBuilder = ViewAnimator.animate(targets.toArray(new View[targets.size()]))
                                                .duration(message.duration < 0 ? 0 : message.duration)
                                                .repeatCount(0)
                                                .interpolator(new LinearInterpolator());
                                        // Each keyframe list is copied backwards into a float
                                        // array and handed to the builder. An empty or missing
                                        // list leaves that property unanimated.
                                        if ((message.effect.alpha != null) && !message.effect.alpha.isEmpty()) {
                                            float[] values = new float[message.effect.alpha.size()];
                                            for (int i = values.length; --i >= 0;) {
                                                values[i] = message.effect.alpha.get(i);
                                            }
                                            animationBuilder.alpha(values);
                                        }
                                        if ((message.effect.scale != null) && !message.effect.scale.isEmpty()) {
                                            float[] values = new float[message.effect.scale.size()];
                                            for (int i = values.length; --i >= 0;) {
                                                values[i] = message.effect.scale.get(i);
                                            }
                                            animationBuilder.scale(values);
                                        }
                                        if ((message.effect.translationX != null) && !message.effect.translationX.isEmpty()) {
                                            // 基準サイズ 750 px の縮尺具合で割合指定する
                                            float[] values = new float[message.effect.translationX.size()];
                                            for (int i = values.length; --i >= 0;) {
                                                // Offsets are written for a 750-px-wide layout and
                                                // scaled to the run container's measured width.
                                                // Example: 75 on a 1080-px-wide container gives 75 ×
                                                // 1080 / 750 = 108 px.
                                                values[i] = message.effect.translationX.get(i) * runContainer.getMeasuredWidth() / 750f;
                                            }
                                            animationBuilder.translationX(values);
                                        }
                                        if ((message.effect.translationY != null) && !message.effect.translationY.isEmpty()) {
                                            // 基準サイズ 750 px の縮尺具合で割合指定する
                                            float[] values = new float[message.effect.translationY.size()];
                                            for (int i = values.length; --i >= 0;) {
                                                // Vertical offsets are scaled by the width as well,
                                                // not the height, so both axes use the same ratio.
                                                values[i] = message.effect.translationY.get(i) * runContainer.getMeasuredWidth() / 750f;
                                            }
                                            animationBuilder.translationY(values);
                                        }
                                        // Every ImageView target is switched to the flip-book
                                        // drawable at level 0, and the update callback steps the
                                        // level over values 0 to duration - 1. Example: duration
                                        // 1000 with four frames turns value 500 into level 500 × 4
                                        // / 1000 = 2, and value 999 into level 3, so the last
                                        // frame holds until the end.
                                        if ((message.effect.flipBook != null) && !message.effect.flipBook.isEmpty() && (workLayerDrawable != null)) {
                                            for (View view : targets) {
                                                if (view instanceof ImageView) {
                                                    ((ImageView) view).setImageDrawable(workLayerDrawable);
                                                    ((ImageView) view).setImageLevel(0);
                                                }
                                            }
                                            animationBuilder.custom(new AnimationListener.Update() {
                                                @Override
                                                public void update(View view, float value) {
                                                    if (view instanceof ImageView) {
                                                        ((ImageView) view).setImageLevel((int) (value * message.effect.flipBook.size() / message.duration));
                                                    }
                                                }
                                            }, 0, message.duration - 1);
                                        }
                                        // The started animation joins the animators list shared
                                        // with the other steps.
                                        animators.add(animationBuilder.start());
                                    }
                                }

                                // Stored as -1 whatever this message's duration is, so a saved
                                // lastMessage replayed after recreation advances by itself instead
                                // of waiting for a tap or a timer.
                                lastMessage.duration = -1;
                                // For duration -1, doNext runs right after the views are set and
                                // the effect has started, not when the effect ends.
                                if (message.duration == -1) {
                                    // 自動遷移
                                    doNext();
                                } else if (message.duration == 0) {
                                    // タップで遷移
                                    Drawable drawable = messageNextButton.getDrawable();
                                    // The next-button drawable is animated only when it is an
                                    // AnimationDrawable; any other drawable is just shown.
                                    if (drawable instanceof AnimationDrawable) {
                                        ((AnimationDrawable) drawable).start();
                                    }
                                    messageNextButton.setVisibility(View.VISIBLE);
                                    // The listener removes itself before advancing, so one message
                                    // advances only once.
                                    messageNextButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Drawable drawable = messageNextButton.getDrawable();
                                            if (drawable instanceof AnimationDrawable) {
                                                ((AnimationDrawable) drawable).stop();
                                            }
                                            messageNextButton.setOnClickListener(null);
                                            doNext();
                                        }
                                    }));
                                } else {
                                    // 時間経過で遷移
                                    messageNextButton.setVisibility(View.GONE);
                                    // A no-op custom update on messageImage acts as a timer: its
                                    // onStop, after duration milliseconds, advances to the next
                                    // step.
                                    animators.add(ViewAnimator.animate(messageImage)
                                            .duration(message.duration)
                                            .repeatCount(0)
                                            .custom(new AnimationListener.Update() {
                                                @Override
                                                public void update(View view, float value) {
                                                    // No Operation.
                                                }
                                            }, 0)
                                            .onStop(new AnimationListener.Stop() {
                                                @Override
                                                public void onStop() {
                                                    doNext();
                                                }
                                            })
                                            .start());
                                }
                            }
                        });
                    }
                    // Shared by all three ways of advancing. A null callback lets the message end
                    // without telling anyone.
                    final  void doNext() {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                }).start();
            }
            @Override
            public void onError(Exception e) {
                messageImage.setImageDrawable(null);
                onSuccess();
            }
        };
        // The message image is reloaded only when none is shown or its name differs from the last
        // one drawn; otherwise the rest of the message runs at once over the existing image.
        // lastMessage.message is updated before the load starts.
        if ((messageImage.getDrawable() == null) || !message.message.equals(lastMessage.message)) {
            lastMessage.message = message.message;
            ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, message.message), messageImage, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    callback2.onSuccess();
                }
            });
        } else {
            callback2.onSuccess();
        }
    }

    /**
     * Packs the event and layout into the arguments through the base fragment's createBundle.
     */
    public static SIWRunFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        SIWRunFragment fragment = new SIWRunFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.facebookButton)
    void onClickFacebookButton(View v) {
        // Posts a share request carrying the coupon's share URL on the default EventBus;
        // rewordCoupon must be set.
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.facebook, rewordCoupon.getShareUrl()));
    }
    @OnClick(R.id.goCouponButton)
    void onClickGoCouponButton(View v) {
        // Posts a goMyCoupon control event for this event on the default EventBus.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon, event));
    }
    @OnClick(R.id.nextButton)
    void onClickNextButton(View v) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
    }
    @OnClick({
            R.id.castSpell1Button,
            R.id.castSpell2Button,
            R.id.castSpell3Button
    })
    void onClickRunInstantWinButton(final ImageButton v) {
        // All spell buttons are disabled at once, so no second spell can be chosen during the 200
        // ms delay. They stay disabled, so updateViews02Init shows none of them.
        for (ImageButton button : castSpellButtons) {
            button.setEnabled(false);
        }
        // A Handler created without a looper argument uses this thread's looper; clicks arrive on
        // the main thread, so the delayed step runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tag is the button's position and becomes the command byte. Example: tag 1
                // gives 0x00040000 + 0x100 = 0x00040100, which runs updateViews02Init, then
                // updateViews07Animate for command 1 from message 0.
                viewId = 0x00040000 + (Integer.parseInt(v.getTag().toString()) << 8);
                updateViewsMain();
            }
        }, 200);
    }
    @OnClick(R.id.twitterButton )
    void onClickTwitterButton(View v) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.twitter, rewordCoupon.getShareUrl()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 呪文ボタンへの番号付けと連打ガード
        int counter = 0;
        // Tags 0, 1, 2 follow the order of castSpellButtons and are read back as the command index
        // when a button is clicked; each button is also passed to McdClickGuard.guard.
        for (ImageButton button : castSpellButtons) {
            button.setTag(counter++);
            McdClickGuard.guard(button);
        }
        McdClickGuard.guard(goCouponButton, nextButton, facebookButton, twitterButton);
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // 表示のタイミング
        viewId = savedInstanceState.getInt(BundleKeys.viewId, 0x00010000);
        // The default viewId 0x00010000 starts with updateViews00Init and the opening animation.
        // The saved lastMessage JSON is parsed twice, so restoreMessage is a separate object from
        // the one updateMessage keeps writing into.
        String store = savedInstanceState.getString(BundleKeys.lastMessage);
        if (store != null) {
            lastMessage = new Gson().fromJson(store, InstantWinConfig.SqexdqData.Message.class);
            restoreMessage = new Gson().fromJson(store, InstantWinConfig.SqexdqData.Message.class);
        } else {
            // Without saved state, lastMessage starts with duration -1 and the empty show and hide
            // lists that updateMessage iterates. restoreMessage stays null, so updateViews skips
            // the replay.
            lastMessage = new Gson().fromJson("{\"duration\": -1, \"hides\":[], \"shows\":[]}", InstantWinConfig.SqexdqData.Message.class);
            restoreMessage = null;
        }
        Rewords rewords = event.getRewords();
        // Only the first reward entry is used; a null Rewords or an empty id list means no reward.
        RewordInfo rewordInfo = (rewords == null) || rewords.getRewordCouponIds().isEmpty() ? null : rewords.getRewordCouponIds().get(0);
        if (rewordInfo != null) {
            // The entry's index selects the config event and is also the default monster number,
            // so the first monster shown is monster eventId unless a saved monsterId overrides it.
            eventId = rewordInfo.getIndex();
            rewordCoupon = rewords.getRewordCoupons().get(rewordInfo.getCouponId());
            Logger.error("~!MCD(CPN_SQEXDQ)", "monsterId(RewordTag) -> " + rewordCoupon.getRewordTag());
            eventInfo = event.getConfig().sqexdqData.events.get(eventId);
        } else {
            eventId = -1;
            rewordCoupon = null;
            eventInfo = null;
        }
        // A saved monsterId wins over eventId, so a chain to a later monster survives recreation.
        monsterId = savedInstanceState.getInt(BundleKeys.monsterId, eventId);
        Logger.error("~!MCD(CPN_SQEXDQ)", "monsterId -> " + monsterId);
    }
    @Override
    protected void sendEvent() {
        // 0x00100000 (the state that runs updateViews04Init) and 0x10080000 (the result container)
        // log the result with the coupon's card and offer ids; every other state logs the gacha
        // display. rewordCoupon must be set in the two result states.
        if (viewId == 0x00100000 || viewId == 0x10080000) {
            Bundle bundle = new Bundle();
            bundle.putInt("loyaltyCardId", rewordCoupon.getLoyaltyCardId());
            bundle.putInt("offerId", rewordCoupon.getId());
            logEvent("campaignResult-Display", bundle);
        } else {
            logEvent("campaignGacha-Display", null);
        }
    }
    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putInt(BundleKeys.viewId, viewId);
        outState.putInt(BundleKeys.monsterId, monsterId);
        // viewId keeps the message index reached so far, and lastMessage is saved as JSON for the
        // replay that restoreLocalValues sets up.
        outState.putString(BundleKeys.lastMessage, new Gson().toJson(lastMessage));
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        // With no pending replay, the saved viewId is drawn directly.
        if (restoreMessage == null) {
            updateViewsMain();
        } else {
            InstantWinConfig.SqexdqData.Monster monster = event.getConfig().sqexdqData.monsters.get(monsterId);
            // One count per command from the button loads plus one for the replayed message.
            // updateViewsMain runs only after all of them arrive, on the main thread through
            // baseContainer.post.
            final CountDownLatch countDownLatch = new CountDownLatch(monster.commands.size() + 1);
            noCacheLoad4CastSpellButtons(new ApiSuccessResultCallback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    countDownLatch.countDown();
                }
            });
            // The replay carries the saved duration -1, so it completes on its own right after its
            // views are set.
            updateMessage(restoreMessage, new ApiSuccessResultCallback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    countDownLatch.countDown();
                }
            });
            // Cleared at once, so any later updateViews goes straight to updateViewsMain.
            restoreMessage = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        // No Operation.
                    }
                    final View anchor = baseContainer;
                    if (anchor == null) {
                        return;
                    }
                    anchor.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the resume if the view was destroyed while the loads were
                            // running.
                            if (getView() == null) {
                                return;
                            }
                            updateViewsMain();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Init step for flag bit 0. It resets the navigation, frames and buttons, shows the monster's
     * first message and reloads the spell buttons, then calls callback on the main thread once
     * both have finished.
     */
    protected void updateViews00Init(final ApiSuccessResultCallback<Void> callback) {
        // View の初期化
        //region 非表示
        for (View view : Arrays.asList(
                messageNextButton,
                bottomContainer,
                nextButton)
                ) {
            view.setVisibility(View.GONE);
        }
        //endregion
        //region 表示
        for (View view : Arrays.asList(
                monsterBackImage,
                monsterTopImage,
                monsterBottomImage,
                subCouponImage)
                ) {
            view.setVisibility(View.VISIBLE);
        }
        //endregion
        //region 無効
        for (ImageButton view : castSpellButtons) {
            // Disabled and hidden here; noCacheLoad4CastSpellButtons re-enables only the buttons
            // that have a command, and updateViews01Init later reveals those.
            view.setEnabled(false);
            view.setVisibility(View.GONE);
        }
        //endregion
        InstantWinConfig.SqexdqData.Monster monster = event.getConfig().sqexdqData.monsters.get(monsterId);
        // The latch counts one per command's button load plus one for the opening message, monster
        // message 0.
        CountDownLatch countDownLatch = new CountDownLatch(monster.commands.size() + 1);
        updateMessage(monster.monsterMessages.get(0), new ApiSuccessResultCallback<Void>() {
            @Override
            public void onSuccess(Void value) {
                countDownLatch.countDown();
            }
        });
        noCacheLoad4CastSpellButtons(new ApiSuccessResultCallback<Void>() {
            @Override
            public void onSuccess(Void value) {
                countDownLatch.countDown();
            }
        });
        // Waits off the main thread, then posts the callback through messageImage and drops it if
        // the view is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // No Operation.
                }
                final View anchor = messageImage;
                if (anchor == null) {
                    return;
                }
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        callback.onSuccess(null);
                    }
                });
            }
        }).start();
    }
    /**
     * Init step for flag bit 1. It hides the navigation, makes the monster frames invisible while
     * keeping their space, and reveals only the spell buttons still enabled after the loads.
     * callback is called synchronously.
     */
    protected void updateViews01Init(final ApiSuccessResultCallback<Void> callback) {
        // View の初期化
        //region 非表示
        for (View view : Arrays.asList(
                messageNextButton,
                bottomContainer,
                nextButton)
                ) {
            view.setVisibility(View.GONE);
        }
        //endregion
        //region 透明
        for (View view : Arrays.asList(
                monsterTopImage,
                monsterBottomImage)
                ) {
            view.setVisibility(View.INVISIBLE);
        }
        //endregion
        //region 有効なボタンのみ表示
        for (ImageButton view : castSpellButtons) {
            if (view.isEnabled()) {
                view.setVisibility(View.VISIBLE);
            }
        }
        //endregion
        callback.onSuccess(null);
    }
    /**
     * Opening animation for state 0x00010000: over 1000 ms the top frame slides up by its own
     * height and the bottom frame down by its own height. When it stops, the frames are hidden and
     * reset to zero offset, and viewId 0x00020000 runs updateViews01Init. No animate step matches
     * 0x0002, so the screen then waits for a spell tap.
     */
    protected void updateViews01Animate() {
        animators.add(
                ViewAnimator.animate(monsterTopImage)
                        .translationY(0, -monsterTopImage.getHeight())
                        .andAnimate(monsterBottomImage)
                        .translationY(0, monsterBottomImage.getHeight())
                        .duration(1000)
                        .repeatCount(0)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                viewId = 0x00020000;
                                monsterTopImage.setVisibility(View.INVISIBLE);
                                monsterTopImage.setTranslationY(0);
                                monsterBottomImage.setVisibility(View.INVISIBLE);
                                monsterBottomImage.setTranslationY(0);
                                updateViewsMain();
                            }
                        }).start());
    }
    /**
     * Init step for flag bit 2, run after the spell choice. It mirrors updateViews01Init, but the
     * click handler has already disabled every spell button, so none become visible.
     */
    protected void updateViews02Init(final ApiSuccessResultCallback<Void> callback) {
        // View の初期化
        //region 非表示
        for (View view : Arrays.asList(
                messageNextButton,
                bottomContainer,
                nextButton)
                ) {
            view.setVisibility(View.GONE);
        }
        //endregion
        //region 透明
        for (View view : Arrays.asList(
                monsterTopImage,
                monsterBottomImage)
                ) {
            view.setVisibility(View.INVISIBLE);
        }
        //endregion
        //region 有効なボタンのみ表示
        for (ImageButton view : castSpellButtons) {
            if (view.isEnabled()) {
                view.setVisibility(View.VISIBLE);
            }
        }
        //endregion
        callback.onSuccess(null);
    }
    /**
     * Init step for flag bit 3, used by the result state 0x10080000. It clears the monster, then,
     * when there is a reward, sets the background colour, coupon, footer and coupon button.
     * callback runs whether or not rewordCoupon is set, and before the footer image arrives.
     */
    protected void updateViews03Init(final ApiSuccessResultCallback<Void> callback) {
        // View の初期化
        lastMessage.monsterImage = null;
        // lastMessage.monsterImage is cleared as well, so a replay after recreation does not bring
        // the monster image back.
        monsterImage.setImageDrawable(null);

        if (rewordCoupon != null) {
            //region 背景色
            baseContainer.setBackgroundColor(rewordCoupon.getResultColor(
                    R.color.sqexdq_instant_win_reword_normal_bg,
                    R.color.sqexdq_instant_win_reword_normal_bg,
                    R.color.instant_win_reword_unknown_bg));
            //endregion
            //region クーポン画像
            ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);
            //endregion
            //region フッター画像
            if (rewordCoupon.getAssetsFooterImageName() != null) {
                // The footer and its next button appear only after the footer image loads, and not
                // at all when the coupon has no footer image name. A tap moves to 0x00100000,
                // which runs updateViews04Init in the run container.
                ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, rewordCoupon.getAssetsFooterImageName()), footerImage, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // フッター表示とボタン表示
                        footerContainer.setVisibility(View.VISIBLE);
                        Drawable drawable = footerNextButton.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) drawable).start();
                        }
                        footerNextButton.setVisibility(View.VISIBLE);
                        footerNextButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Drawable drawable = footerNextButton.getDrawable();
                                if (drawable instanceof AnimationDrawable) {
                                    ((AnimationDrawable) drawable).stop();
                                }
                                viewId = 0x00100000;
                                updateViewsMain();
                            }
                        }));
                    }
                });
            }
            //endregion
            //region クーポンボタンの表示切替
            switch (rewordCoupon.getRewardType()) {
                // Coupon and high-value rewards use the result_btn drawable and value rewards the
                // half_btn drawable. No reward, or any other type, hides the coupon button
                // container.
                case RewordCoupon.RewardType.Reward_Coupon:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(
                            goCouponButton.getContext(),
                            R.drawable.sqexdq_instant_win_result_btn));
                    goCouponContainer.setVisibility(View.VISIBLE);
                    break;
                case RewordCoupon.RewardType.Reward_Value:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(
                            goCouponButton.getContext(),
                            R.drawable.sqexdq_instant_win_result_half_btn));
                    goCouponContainer.setVisibility(View.VISIBLE);
                    break;
                case RewordCoupon.RewardType.Reward_HighValue:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(
                            goCouponButton.getContext(),
                            R.drawable.sqexdq_instant_win_result_btn));
                    goCouponContainer.setVisibility(View.VISIBLE);
                    break;
                case RewordCoupon.RewardType.Reward_None:
                default:
                    goCouponContainer.setVisibility(View.GONE);
                    break;
            }
            //endregion
        }
        callback.onSuccess(null);
    }
    /**
     * Init step for flag bit 4. It shows the next button, hides the message box, bottomContainer
     * and the spell buttons, and loads the sub coupon and next-button images. It then shows the
     * monster's closing message: index 1 after a win, 2 otherwise. callback runs once that message
     * completes. Needs rewordCoupon and eventInfo.
     */
    protected void updateViews04Init(final ApiSuccessResultCallback<Void> callback) {
        // View の初期化
        //region 表示
        for (View view : Arrays.asList(
                nextButton)
                ) {
            view.setVisibility(View.VISIBLE);
        }
        //endregion
        //region 非表示
        for (View view : Arrays.asList(
                messageNextButton,
                bottomContainer,
                messageContainer)
                ) {
            view.setVisibility(View.GONE);
        }
        //endregion
        //region 透明
        for (View view : Arrays.asList(
                monsterTopImage,
                monsterBottomImage)
                ) {
            view.setVisibility(View.INVISIBLE);
        }
        //endregion
        //region 無効
        for (ImageButton view : castSpellButtons) {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
        }
        //endregion
        InstantWinConfig.SqexdqData.Monster monster = event.getConfig().sqexdqData.monsters.get(monsterId);
        ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), subCouponImage);
        // The image name comes from eventInfo.nexts[0]. No callback is passed because nothing
        // waits for this load.
        ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, eventInfo.nexts.get(0)), nextButton, null);
        updateMessage(monster.monsterMessages.get(isVictory(monster) ? 1 : 2), new ApiSuccessResultCallback<Void>() {
            @Override
            public void onSuccess(Void value) {
                boolean shareLinkCheck = false;
                // The share area is shown only when the coupon or the config has a non-empty share
                // URL and the config has a share hashtag.
                for (String url : Arrays.asList(rewordCoupon.getShareUrl(), event.getConfig().sqexdqData.shareUrl != null ? event.getConfig().sqexdqData.shareUrl : null)) {
                    if ((url != null) && !url.isEmpty()) {
                        shareLinkCheck = true;
                        break;
                    }
                }
                boolean shareHashCheck = event.getConfig().shareHashTag != null;
                bottomContainer.setVisibility(shareLinkCheck && shareHashCheck ? View.VISIBLE : View.GONE);
                callback.onSuccess(null);
            }
        });
    }
    /**
     * Plays the chosen spell's messages one at a time, re-entering itself after each one with
     * viewId raised by one. After the last message it either starts the next monster or moves to
     * the result screen.
     */
    protected void updateViews07Animate() {
        // View の初期化
        for (ImageButton view : castSpellButtons) {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
        }
        InstantWinConfig.SqexdqData.Monster monster = event.getConfig().sqexdqData.monsters.get(monsterId);
        // Bits 8-15 of viewId are the command chosen by the spell tap.
        InstantWinConfig.SqexdqData.Command command = monster.commands.get(((viewId >> 8) & 0xff));
        List<InstantWinConfig.SqexdqData.Message> messages;
        // A win plays the command's cast and victory messages. It then plays the monster's next
        // messages when nextMonster sends this tag to another monster; otherwise it plays the
        // monster's victory messages, plus its empty messages for an empty result. A miss plays
        // cast, the command's missed messages and the monster's missed messages.
        if (isVictory(monster)) {
            messages = new ArrayList<>(command.cast);
            messages.addAll(command.victory);
            if ((monster.nextMonster != null) &&
                    (monster.nextMonster.containsKey(rewordCoupon.getRewordTagExt())) &&
                    (monster.nextMonster.get(rewordCoupon.getRewordTagExt()) != monsterId)) {
                messages.addAll(monster.next);
            } else {
                messages.addAll(monster.victory);
                if (isEmpty(monster)) {
                    messages.addAll(monster.empty);
                }
            }
        } else {
            messages = new ArrayList<>(command.cast);
            messages.addAll(command.missed);
            messages.addAll(monster.missed);
        }
        // Bits 0-7 count the messages played so far; more than 255 would carry into the command
        // byte. Example: 0x00040102 is command 1, message 2.
        int index = viewId & 0xff;
        if (index < messages.size()) {
            InstantWinConfig.SqexdqData.Message message = messages.get(index);
            // 文字の更新
            updateMessage(message, new ApiSuccessResultCallback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    // Raised only after the message completes, so a state saved while a message
                    // plays resumes at that same message.
                    ++viewId;
                    updateViews07Animate();
                }
            });
        } else {
            if (monster.nextMonster != null) Logger.error("~!MCD(CPN_SQEXDQ)", "monsterId(nextMonster) -> " + new Gson().toJson(monster.nextMonster ));
            // Same nextMonster test as when the list was built, so the branch taken here matches
            // the messages just played.
            if ((monster.nextMonster != null) &&
                    (monster.nextMonster.containsKey(rewordCoupon.getRewordTagExt())) &&
                    (monster.nextMonster.get(rewordCoupon.getRewordTagExt()) != monsterId)) {
                monsterId = monster.nextMonster.get(rewordCoupon.getRewordTagExt());
                Logger.error("~!MCD(CPN_SQEXDQ)", "monsterId -> " + monsterId);
                // Restarting at 0x00010000 reruns updateViews00Init and the opening animation for
                // the new monster, and sendEvent logs a gacha display.
                viewId = 0x00010000;
                sendEvent();
                updateViewsMain();
            } else {
                logEvent("campaignGacha-Next", null);
                // 0x10080000 shows the result container and runs updateViews03Init, and sendEvent
                // logs the result display with the coupon ids.
                viewId = 0x10080000;
                sendEvent();
                updateViewsMain();
            }
        }
    }

    /**
     * 前回表示から今回の表示へ切り替え
     */
    protected void updateViewsMain() {
        // 表示コンテナ切替
        int container = (viewId >> 28) & 0xf;
        // Bits 28-31 of viewId select the container. Example: 0x10080000 gives 1, which shows
        // resultContainer and hides runContainer.
        for (int i = containers.size(); --i >= 0;) {
            containers.get(i).setVisibility(i == container ? View.VISIBLE : View.GONE);
        }
        // 画面のタイミングに合わせて表示の蓄積
        abstract class DoNext implements ApiSuccessResultCallback<Void> {
            /**
             * Every step holds the same list and finds its successor in it.
             */
            private List<DoNext> callbacks;
            DoNext(List<DoNext> callbacks) {
                this.callbacks = callbacks;
            }
            @Override
            public void onSuccess(Void value) {
                // Each step is handed itself as its callback. Its onSuccess looks up its own
                // position and runs the next step, so steps run strictly one after another in flag
                // order, and the last one ends the chain.
                int next = callbacks.indexOf(this) + 1;
                if (next != callbacks.size()) {
                    callbacks.get(next).run();
                }
            }
            abstract void run();
        }
        // 画面構成
        int subContainer = (viewId >> 16) & 0xfff;
        // Steps are added in bit order 1, 2, 4, 8, 16; flags not set in viewId add nothing.
        List<DoNext> callbacks = new ArrayList<>();
        if ((subContainer & 1) != 0) {
            callbacks.add(new DoNext(callbacks) {
                @Override
                void run() {
                    updateViews00Init(this);
                }
            });
        }
        if ((subContainer & 2) != 0) {
            callbacks.add(new DoNext(callbacks) {
                @Override
                void run() {
                    updateViews01Init(this);
                }
            });
        }
        if ((subContainer & 4) != 0) {
            callbacks.add(new DoNext(callbacks) {
                @Override
                void run() {
                    updateViews02Init(this);
                }
            });
        }
        if ((subContainer & 8) != 0) {
            callbacks.add(new DoNext(callbacks) {
                @Override
                void run() {
                    updateViews03Init(this);
                }
            });
        }
        if ((subContainer & 16) != 0) {
            callbacks.add(new DoNext(callbacks) {
                @Override
                void run() {
                    updateViews04Init(this);
                }
            });
        }
        // The animate step is always appended last and never calls onSuccess, so the list is never
        // empty and get(0) always exists.
        callbacks.add(new DoNext(callbacks) {
            @Override
            void run() {
                // The switch includes the container bits: 0x0001 plays the opening animation and
                // 0x0004 the spell sequence. Every other state, such as 0x0002 or 0x1008, stops
                // after its init steps.
                switch ((viewId >> 16) & 0xffff) {
                    case 0x0001:
                        updateViews01Animate();
                        break;
                    case 0x0004:
                        updateViews07Animate();
                        break;
                }
            }
        });
        // 蓄積処理を開始
        callbacks.get(0).run();
    }
}
