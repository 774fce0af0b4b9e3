/*
 * Base fragment that keeps an arguments bundle across recreation, drives event-bus subscriptions
 * held in the application object through the lifecycle, and frees animation and image resources.
 * onCreate takes the saved state (or the original arguments), hands it to restoreLocalValues, and
 * registers the subscriptions paused. onStart and onResume resume them; onPause pauses them and
 * stops animations. onDestroyView releases the subscriptions, recycles image drawables and unbinds
 * ButterKnife. onSaveInstanceState writes the arguments back so the next onCreate restores them.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.ViewAnimator;
import com.github.sahasbhop.apngview.ApngDrawable;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.common.AnimationDrawableWithCallback;

public abstract class IWAbstractFragment extends BaseFragment {
    /**
     * Set only through setArgs; while it is null, getArgs hands out an empty bundle.
     */
    private Bundle args;
    /**
     * Event classes whose subscriptions are paused, resumed and released by class name.
     */
    private final List<Class<? extends BaseEvent>> subscribers = new ArrayList<>();

    protected Unbinder unbinder;
    /**
     * Animators that subclasses register; onPause cancels them and clears the list.
     */
    protected final List<ViewAnimator> animators = new ArrayList<>();

    protected Bundle createBundle(Bundle args) {
        return args;
    }

    /**
     * ART reports a VM version starting with "2", Dalvik one starting with "1"; the check decides
     * whether onDestroyView calls System.gc.
     */
    private boolean getIsArtInUse() {
        final String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && vmVersion.startsWith("2");
    }

    /**
     * Walks the view tree depth first and stops any running frame animation held by an ImageView;
     * other leaf views are ignored.
     */
    private void stopAnimationDrawable(View root) {
        if (root == null) {
            return;
        }

        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View view = vg.getChildAt(i);
                stopAnimationDrawable(view);
            }
        } else if (root instanceof ImageView) {
            ImageView imageView = (ImageView) root;
            Drawable drawable = imageView.getDrawable();

            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    private void stopViewAnimator() {
        for (ViewAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }

        animators.clear();
    }

    protected void doRecycle() {
        // Failures are logged rather than rethrown, so onDestroyView continues with unbinding.
        try {
            recycleImageView(getView());
        } catch (final Throwable e) {
            Logger.error("~!MCD(CPN_COMMON)", "recycleImageView", e);
        }
    }

    public Bundle getArgs() {
        // The empty bundle returned for null args is not stored, so anything written into it is
        // lost.
        if (args == null) {
            return new Bundle();
        }

        return args;
    }

    /**
     * 注册事件总线
     * @return 需要注册的事件
     */
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        // Returns the same list that the lifecycle methods iterate, so classes that add to the
        // list returned here change the subscriptions; onCreate ignores the return value.
        return subscribers;
    }

    /**
     * Dropped silently when the fragment is detached or its activity is not an IWAbstractActivity.
     */
    protected void logEvent(String eventName, @Nullable Bundle params) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (activity instanceof IWAbstractActivity) {
            ((IWAbstractActivity) activity).logEvent(eventName, params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the original arguments, because storeLocalValues copied
        // those arguments into it.
        setArgs(savedInstanceState == null ? getArguments() : savedInstanceState);

        initSubscribers();

        // Subscriptions start paused; onStart and onResume resume them.
        pauseSubscriber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().releaseSubscriber(subscriber.getName());
        }

        // 回收图片资源
        doRecycle();

        try {
            // ButterKnife 的取消方法
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // Ignore
        }

        // An explicit GC is requested only on Dalvik.
        if (!getIsArtInUse()) {
            Logger.error("~!MCD(CPN_COMMON)", "call gc...");
            System.gc();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseSubscriber();

        // Each cleanup step has its own try, so a failure stopping animators still lets the
        // drawables be stopped.
        try {
            stopViewAnimator();
        } catch (Throwable e) {
            Logger.error("~!MCD(CPN_COMMON)", "stopViewAnimator", e);
        }

        try {
            stopAnimationDrawable(getView());
        } catch (Throwable e) {
            Logger.error("~!MCD(CPN_COMMON)", "stopAnimationDrawable", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeSubscriber();

        sendEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The saved state is restored in onCreate.
        storeLocalValues(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 注册订阅
        resumeSubscriber();

        // Each start clears the host activity's job-running flag.
        setIsJobRunning(false);

        updateViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Unbinder is kept for onDestroyView, where an IllegalStateException from unbind is
        // ignored.
        unbinder = ButterKnife.bind(this, view);
    }

    protected void pauseSubscriber() {
        for(Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().pauseSubscriber(subscriber.getName(), subscriber);
        }
    }

    /**
     * Recurses through the view tree. Frame animations lose their finish listener, while APNG
     * drawables are stopped if running and have their bitmaps recycled.
     */
    protected void recycleImageView(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;

            for (int i = 0; i < vg.getChildCount(); i++) {
                recycleImageView(vg.getChildAt(i));
            }
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();

            if (drawable instanceof AnimationDrawableWithCallback) {
                ((AnimationDrawableWithCallback) drawable).setAnimationFinishListener(null);
            } else if (drawable instanceof ApngDrawable) {
                ApngDrawable apngDrawable = (ApngDrawable) drawable;

                if (apngDrawable.isRunning()) {
                    apngDrawable.stop();
                }

                apngDrawable.recycleBitmaps();
            }
        }
    }

    /**
     * 在Fragment中得到数据后先回调此方法
     * @param args
     */
    protected void restoreLocalValues(Bundle args) {

    }

    /**
     * 正式注册监听
     */
    protected void resumeSubscriber() {
        for(Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().resumeSubscriber(subscriber.getName());
        }
    }

    protected void sendEvent() {

    }

    public void setArgs(Bundle args) {
        this.args = args;

        // Passes getArgs() rather than the parameter, so restoreLocalValues always receives a
        // non-null bundle, even for null.
        restoreLocalValues(getArgs());
    }

    /**
     * A no-op when the fragment is detached or hosted by another activity type.
     */
    protected void setIsJobRunning(Boolean isJobRunning) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (activity instanceof IWAbstractActivity) {
            ((IWAbstractActivity) activity).setIsJobRunning(isJobRunning);
        }
    }

    protected void storeLocalValues(Bundle args) {
        // Copies every argument into the outgoing state, which onCreate passes back to setArgs.
        args.putAll(getArgs());
    }

    protected void updateViews() {
    }
}
