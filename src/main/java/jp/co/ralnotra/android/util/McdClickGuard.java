/*
 * Attaches click guards to views and listeners. All of them share one ClickGuard built with a 500
 * ms watch period, so every guarded view and wrapped listener goes through the same guard
 * instance.
 */
package jp.co.ralnotra.android.util;

import android.view.View;

import clickguard.ClickGuard;

public class McdClickGuard {
    private static final long DEFAULT_WATCH_PERIOD_MILLIS = 500;
    private static final ClickGuard clickGuard = ClickGuard.newGuard(DEFAULT_WATCH_PERIOD_MILLIS);

    public static ClickGuard guard(final View view){
        return ClickGuard.guard(clickGuard,view);
    }

    public static ClickGuard guard(final View view,View... views){
        return ClickGuard.guard(clickGuard,view,views);
    }

    public static ClickGuard.GuardedOnClickListener wrap(final View.OnClickListener listener) {
        return ClickGuard.wrap(clickGuard,listener);
    }
}
