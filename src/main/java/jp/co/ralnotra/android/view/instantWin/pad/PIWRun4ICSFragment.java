/*
 * Plays a bundled video on a SurfaceView and, when it ends or fails, posts an event that moves the
 * flow on to the coupon result. The low byte of animationId is the step: 1 plays the video, 2
 * moves on and 3 is finished, and onResume dispatches on it. The player is created in
 * surfaceCreated and released in surfaceDestroyed, while onPause saves the playback position for
 * the next player. Step and position persist through the base class's store and restore hooks.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

public class PIWRun4ICSFragment extends PIWBaseFragment implements SurfaceHolder.Callback,MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{


    @BindView(R.id.backgroundImage)
    protected SurfaceView playerView;

    class BundleKeys {
        static final String startPosition = "PIWRunFragment.startPosition";
        static final String animationId = "PIWRunFragment.animationId";
    }

    int animationId;
    private int startPosition;
    private MediaPlayer mediaPlayer;

    private SurfaceHolder surfaceHolder;

    public static PIWRun4ICSFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        PIWRun4ICSFragment f = new PIWRun4ICSFragment();
        Bundle b = new Bundle();
        f.setArguments(f.createBundle(b, event, layoutId));
        return f;
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignGacha-Display", null);
    }

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Every end of playback, whether normal or from an error path that passes null, moves to
        // step 2 before the next event is posted.
        animationId = 2;
        startAnimationChapter02();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.error("~!MCD(CPN_PAD_1904)","MediaPlayer.OnErrorListener "+what + " / "+extra);
        onCompletion(null);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion, and the step advances only once.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mediaPlayer != null){
            mediaPlayer.pause();
            // The saved position is used by surfaceCreated, which seeks the new player to it once
            // the surface comes back.
            startPosition = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void restoreLocalValues(Bundle s) {
        super.restoreLocalValues(s);
        // The defaults start a fresh fragment at step 1 from the beginning of the video.
        animationId = s.getInt(BundleKeys.animationId, 1);
        startPosition = s.getInt(BundleKeys.startPosition, 0);
    }

    void startAnimationChapter01() {
        // mark chapter 1 as started; the low byte keeps the chapter number
        animationId |= 0x100;

        try {
            surfaceHolder = playerView.getHolder();
            // A player that still exists is resumed; when there is none, the surface callback
            // registered below creates and starts one.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            // Removing before adding keeps a single registration, even though every resume at step
            // 1 calls this method again.
            playerView.getHolder().removeCallback(this);
            playerView.getHolder().addCallback(this);
        } catch (Throwable e) {
            Logger.error("~!MCD(CPN_PAD_1904)","MediaPlayer.OnErrorListener-A ",e);
            onCompletion(null);

        }

    }

    void startAnimationChapter02() {
        logEvent("campaignGacha-Next", null);
        // Step 3 has no case in updateAnimation, so later resumes do not post the result event
        // again.
        animationId = 3;
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            AssetFileDescriptor afd = getContext().getAssets().openFd("mov_none.mp4");
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            } finally {
                afd.close();
            }
            mediaPlayer.prepare();
            // surfaceHolder is assigned in startAnimationChapter01 before the callback is
            // registered, so it is already set by the time this runs.
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.seekTo(startPosition);
            mediaPlayer.start();
        } catch (Throwable e) {
            Logger.error("~!MCD(CPN_PAD_1904)","MediaPlayer.OnErrorListener-B ",e);
            onCompletion(null);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void storeLocalValues(Bundle s) {
        super.storeLocalValues(s);
        s.putInt(BundleKeys.startPosition,startPosition);
        // Only the low byte is stored, dropping the 0x100 started flag: 0x101 is saved as 1, so a
        // restored fragment plays step 1 again.
        s.putInt(BundleKeys.animationId,animationId & 0xff);
    }

    protected void updateAnimation() {
        // Masking with 0xff ignores the started flag, so 0x101 still dispatches to step 1.
        switch(animationId & 0xff){
            case 1:
                startAnimationChapter01();
                break;
            case 2:
                startAnimationChapter02();
                break;
        }
    }

}
