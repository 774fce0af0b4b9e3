/*
 * Plays one bundled video in a PlayerView. When the video ends, fails or cannot be set up, it
 * posts a goResultCoupon RIWControlEvent. animationId drives the steps: 1 builds and starts the
 * player, 2 posts the result event, and 3 means the event was posted and nothing more runs. Bit
 * 0x100 marks that step 1 has started, and it is masked off with 0xFF wherever the step is
 * switched on or saved. The player lives from onStart to onStop on API 24 and later, and from
 * onResume to onPause below that. releasePlayer records track parameters, the play flag, the
 * window and the position so the next build resumes from them.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

public class PIWRunFragment extends PIWBaseFragment implements Player.Listener {
    private static final String LOG_TAG = "~!MCD(CPN_PAD)";

    /**
     * Keys for the saved-state bundle, each prefixed with the class name to keep them apart from
     * other keys in the same bundle.
     */
    class BundleKeys {
        static final String trackSelectorParameters = "PIWRunFragment.trackSelectorParameters";
        static final String startAutoPlay = "PIWRunFragment.startAutoPlay";
        static final String startWindow = "PIWRunFragment.startWindow";
        static final String startPosition = "PIWRunFragment.startPosition";
        static final String animationId = "PIWRunFragment.animationId";
    }

    @BindView(R.id.backgroundImage)
    protected PlayerView playerView;

    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    /**
     * Track selector settings carried across player rebuilds; set in restoreLocalValues and
     * refreshed in releasePlayer, and storeLocalValues calls toBundle on it, so it must be
     * non-null by then.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private boolean startAutoPlay;
    /**
     * Window and position to seek to on the next build; C.INDEX_UNSET in startWindow means prepare
     * from the default position without seeking.
     */
    private int startWindow;
    private long startPosition;
    /**
     * Current step: 1 play video, 2 go to result, 3 result posted; the 0x100 flag from
     * startAnimationChapter01 may sit above it, so only the low byte is compared.
     */
    int animationId;

    public static PIWRunFragment newInstance(InstantWinEvent event,
                                             @LayoutRes int layoutId) {
        PIWRunFragment fragment = new PIWRunFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.error(LOG_TAG, "ExoPlayer >> onLoadingChanged -> " + isLoading);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the player is tied to the resume/pause pair, so it is released here; later
        // versions keep it until onStop.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger.error(LOG_TAG, "ExoPlayer >> onPlaybackParametersChanged -> " + playbackParameters);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Logger.error(LOG_TAG, "ExoPlayer >> onPlayerError -> " + error);
        // A playback failure is handled like the video ending: the step becomes 2 and the result
        // event is posted at once.
        animationId = 2;
        startAnimationChapter02();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.error(LOG_TAG, "ExoPlayer >> onPlayerStateChanged -> " + playbackState);
        // Only STATE_ENDED advances; other state changes are only logged.
        if (Player.STATE_ENDED == playbackState) {
            animationId = 2;
            startAnimationChapter02();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.error(LOG_TAG, "ExoPlayer >> onPositionDiscontinuity -> " + reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Logger.error(LOG_TAG, "ExoPlayer >> onRepeatModeChanged -> " + repeatMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 24 the player is built here; on API 24+ onStart already ran updateAnimation,
        // but it runs again when no player exists at this point.
        if (Util.SDK_INT <= 23 || player == null) {
            updateAnimation();
        }
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Logger.error(LOG_TAG, "ExoPlayer >> onShuffleModeEnabledChanged -> " + shuffleModeEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and later the player is built when the fragment starts, matching the release
        // in onStop.
        if (Util.SDK_INT > 23) {
            updateAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart on API 24+, so the player survives a pause/resume there.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Logger.error(LOG_TAG, "ExoPlayer >> onTimelineChanged -> " + reason);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Logger.error(LOG_TAG, "ExoPlayer >> onTracksChanged -> ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerView.requestFocus();
    }

    /**
     * Tears down the player and keeps what a rebuild needs: track parameters, play-when-ready
     * flag, window index and content position. It does nothing when no player exists, so the
     * onPause and onStop paths can both call it.
     */
    void releasePlayer() {
        if (player != null) {
            // State is read before release because the player and selector are dropped just after;
            // the position is clamped at 0 so a negative value never becomes the seek target.
            trackSelectorParameters = trackSelector.getParameters();
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            startPosition = Math.max(0, player.getContentPosition());
            // The listener is detached before release so no further player callbacks reach this
            // fragment.
            player.removeListener(this);
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // A missing key means a fresh start at step 1; a saved value was already masked to the low
        // byte by storeLocalValues.
        animationId = savedInstanceState.getInt(BundleKeys.animationId, 1);

        // Player state exists only after a save; otherwise the defaults are default track
        // parameters, autoplay on, and an unset window and position, so the first build plays from
        // the start.
        if (savedInstanceState.containsKey(BundleKeys.trackSelectorParameters)) {
            trackSelectorParameters = DefaultTrackSelector.Parameters.CREATOR.fromBundle(savedInstanceState.getBundle(BundleKeys.trackSelectorParameters));
            startAutoPlay = savedInstanceState.getBoolean(BundleKeys.startAutoPlay);
            startWindow = savedInstanceState.getInt(BundleKeys.startWindow);
            startPosition = savedInstanceState.getLong(BundleKeys.startPosition);
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
            startAutoPlay = true;
            startWindow = C.INDEX_UNSET;
            startPosition = C.TIME_UNSET;
        }
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignGacha-Display", null);
    }

    /**
     * Builds the player, attaches it to the view and prepares the bundled video; playback then
     * runs until onPlayerStateChanged or onPlayerError moves on, and any failure during setup also
     * jumps to step 2.
     */
    void startAnimationChapter01() {
        // 2 * 0x80 is 0x100, above the low byte: step 1 becomes 257, and 257 & 0xFF is still 1.
        // updateAnimation therefore keeps choosing this method after a restart, while the null
        // check below stops a second player from being built.
        animationId |= 2 * 0x80;

        try {
            Logger.error(LOG_TAG, "ExoPlayer >> Util.SDK_INT -> " + Util.SDK_INT);

            if (player == null) {
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                // Extension renderers are enabled alongside the built-in ones.
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
                trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);
                // Applying the saved parameters keeps track choices across rebuilds.
                trackSelector.setParameters(trackSelectorParameters);
                player = new SimpleExoPlayer.Builder(getContext(), renderersFactory).setTrackSelector(trackSelector).build();
                player.addListener(this);
                player.setPlayWhenReady(startAutoPlay);
                playerView.setPlayer(player);

                // Media comes from a fixed asset path read through a progressive source, with a
                // user agent built from the app_id string.
                mediaSource = new ProgressiveMediaSource
                        .Factory(new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getString(R.string.app_id))))
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File("//android_asset/mov_none.mp4"))));

                player.setPlayWhenReady(true);

                // When a window was saved, the player seeks there first and is prepared with
                // resetPosition false. Example: startWindow 0 and startPosition 4200 give
                // seekTo(0, 4200) and then prepare(source, false, false). Otherwise resetPosition
                // is true.
                boolean haveStartPosition = startWindow != C.INDEX_UNSET;
                if (haveStartPosition) {
                    player.seekTo(startWindow, startPosition);
                }

                player.prepare(mediaSource, !haveStartPosition, false);
            }
        } catch (Throwable error) {
            animationId = 2;
            startAnimationChapter02();
        }
    }

    /**
     * Logs the next-step event, marks the step done and posts goResultCoupon with this fragment's
     * event on the default EventBus.
     */
    void startAnimationChapter02() {
        logEvent("campaignGacha-Next", null);

        // Step 3 matches no case in updateAnimation, so a later start or resume does not post
        // again.
        animationId = 3;
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
    }

    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        // These fields hold what was captured at the last releasePlayer or restore, not the live
        // player position.
        outState.putBundle(BundleKeys.trackSelectorParameters, trackSelectorParameters.toBundle());
        outState.putBoolean(BundleKeys.startAutoPlay, startAutoPlay);
        outState.putInt(BundleKeys.startWindow, startWindow);
        outState.putLong(BundleKeys.startPosition, startPosition);
        // Only the low byte is stored, dropping the 0x100 flag: 257 is saved as 1, so a recreated
        // fragment replays the video.
        outState.putInt(BundleKeys.animationId, (0x000000FF & animationId));
    }

    protected void updateAnimation() {
        // Low byte only: 1 builds or keeps the player, 2 posts the result, and 3 or any other
        // value does nothing.
        switch (0x000000FF & animationId) {
            case 1:
                startAnimationChapter01();
                break;

            case 2:
                startAnimationChapter02();
                break;
        }
    }
}
