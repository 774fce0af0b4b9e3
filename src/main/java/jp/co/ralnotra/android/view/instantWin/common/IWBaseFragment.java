/*
 * Extends the base fragment with an InstantWinEvent and layout ids carried in its arguments
 * bundle, with the event stored as Gson JSON. The createBundle overloads write these keys,
 * restoreLocalValues decodes them into fields whenever the arguments are set or updated, and
 * storeLocalValues writes them back for saved state. onCreateView inflates the main layout; if
 * that throws and an OOM fallback layout is set, it inflates the fallback instead.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

public abstract class IWBaseFragment extends IWAbstractFragment {

    /**
     * Argument keys; the presence of layoutResourceId4OOM is what enables the fallback layout.
     */
    private class BundleKeys {
        static final String instantWinEvent = "IWBaseFragment.instantWinEvent";
        static final String layoutResourceId = "IWBaseFragment.layoutResourceId";
        static final String layoutResourceId4OOM = "IWBaseFragment.layoutResourceId4OOM";
    }

    @LayoutRes
    protected int layoutResourceId;
    @LayoutRes
    protected Integer layoutResourceId4OOM;
    protected InstantWinEvent event;

    @Override
    protected final Bundle createBundle(Bundle args) {
        throw new UnsupportedOperationException();
    }

    public InstantWinEvent getEvent() {
        return event;
    }

    /**
     * Default of -1; subclasses override it.
     */
    public int getTabIndex() {
        return - 1;
    }

    public boolean isVisibleFooter() {
        return false;
    }

    public boolean isVisibleToolbar() {
        return true;
    }

    /**
     * Also suppressed while the host activity has no current fragment or a job is running.
     */
    @Override
    protected void logEvent(String eventName, @Nullable Bundle params) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (activity instanceof IWAbstractBaseActivity) {
            IWAbstractBaseActivity baseActivity = (IWAbstractBaseActivity) activity;

            if (baseActivity.getCurrentFragment() == null) {
                return;
            }

            if (baseActivity.getIsJobRunning()) {
                return;
            }

            super.logEvent(eventName, params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // When a fallback exists, a GC is requested before inflating, to free memory first.
        if (layoutResourceId4OOM != null) {
            System.gc();
        }

        try {
            // Catches Throwable, so an OutOfMemoryError also triggers the fallback; without a
            // fallback the error is rethrown.
            return inflater.inflate(layoutResourceId, container, false);
        } catch (Throwable e) {
            if (layoutResourceId4OOM == null) {
                throw e;
            }

            Logger.error("~!MCD(CPN_COMMON)", getClass().getName() + ": onCreateView", e);
            Logger.error("~!MCD(CPN_COMMON)", getClass().getName() + ": try oom mode");

            return inflater.inflate(layoutResourceId4OOM, container, false);
        }
    }

    /**
     * 回调方法 必须执行super
     * @param args 重装数据
     */
    @Override
    protected void restoreLocalValues(Bundle args) {
        super.restoreLocalValues(args);

        Gson gson = new Gson();

        // A missing event key gives a null string, which Gson decodes to null; a missing layout id
        // reads as 0.
        event = gson.fromJson(args.getString(BundleKeys.instantWinEvent), InstantWinEvent.class);
        layoutResourceId = args.getInt(BundleKeys.layoutResourceId);
        // Kept null when the key is absent, so "no fallback" stays distinct from a layout id of 0.
        layoutResourceId4OOM = args.containsKey(BundleKeys.layoutResourceId4OOM) ? args.getInt(BundleKeys.layoutResourceId4OOM) : null;
    }

    /**
     * 回调方法 必须执行super
     * @param args 保存数据
     */
    @Override
    protected void storeLocalValues(Bundle args) {
        // The parent copies all arguments first, and the fresh event JSON then overwrites the
        // copied key.
        super.storeLocalValues(args);

        Gson gson = new Gson();

        args.putString(BundleKeys.instantWinEvent, gson.toJson(event));

        if (layoutResourceId4OOM != null) {
            args.putInt(BundleKeys.layoutResourceId, layoutResourceId);
        }
    }

    public void updateInstantWinEvent(InstantWinEvent event) {
        Gson gson = new Gson();

        // Writes the new event into the stored arguments and reruns restoreLocalValues, so the
        // event field and the layout ids are all re-read.
        getArgs().putString(BundleKeys.instantWinEvent, gson.toJson(event));

        restoreLocalValues(getArgs());
    }

    protected Bundle createBundle(Bundle args, InstantWinEvent event, @LayoutRes int layoutResourceId) {
        // The parent returns args unchanged, so its result is ignored.
        super.createBundle(args);

        Gson gson = new Gson();

        args.putString(BundleKeys.instantWinEvent, gson.toJson(event));
        args.putInt(BundleKeys.layoutResourceId, layoutResourceId);

        return args;
    }

    protected Bundle createBundle(Bundle args, InstantWinEvent event, @LayoutRes int layoutResourceId, @LayoutRes int layoutResourceId4OOM) {
        // Builds the base arguments, then adds the fallback key whose presence enables OOM mode in
        // onCreateView.
        createBundle(args, event, layoutResourceId);

        args.putInt(BundleKeys.layoutResourceId4OOM, layoutResourceId4OOM);

        return args;
    }
}
