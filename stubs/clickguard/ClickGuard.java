// Stand-in for the ClickGuard library (package clickguard), which no registry serves here. Written from McdClickGuard
// and its callers: a guard ignores clicks for a watch period after each click it lets through; guard/add wrap a view's
// current OnClickListener, wrap wraps a listener.
package clickguard;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;

public class ClickGuard {
    private final long watchPeriodMillis;
    private long lastClickAt = -1;

    private ClickGuard(long watchPeriodMillis) {
        this.watchPeriodMillis = watchPeriodMillis;
    }

    public static ClickGuard newGuard(long watchPeriodMillis) {
        return new ClickGuard(watchPeriodMillis);
    }

    public static ClickGuard guard(ClickGuard guard, View view, View... others) {
        guard.add(view);
        for (View other : others) guard.add(other);
        return guard;
    }

    public static GuardedOnClickListener wrap(ClickGuard guard, View.OnClickListener listener) {
        return new GuardedOnClickListener(guard, listener);
    }

    /** Puts the view's current click listener behind this guard. */
    public ClickGuard add(View view) {
        View.OnClickListener listener = currentListener(view);
        if (listener != null && !(listener instanceof GuardedOnClickListener)) {
            view.setOnClickListener(new GuardedOnClickListener(this, listener));
        }
        return this;
    }

    /** True when a click may pass, and starts a new watch period. */
    boolean pass() {
        long now = SystemClock.uptimeMillis();
        if (lastClickAt >= 0 && now - lastClickAt < watchPeriodMillis) return false;
        lastClickAt = now;
        return true;
    }

    /** View keeps its listener in a hidden holder and offers no getter for it. */
    private static View.OnClickListener currentListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) return null;
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static class GuardedOnClickListener implements View.OnClickListener {
        private final ClickGuard guard;
        private final View.OnClickListener listener;

        GuardedOnClickListener(ClickGuard guard, View.OnClickListener listener) {
            this.guard = guard;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (guard.pass()) listener.onClick(v);
        }
    }
}
