/*
 * Hosts the base class's page flow in a web view bound to runContainer, and implements loadUrl,
 * reload and getUrl directly on that view. onViewCreated configures the view and installs a client
 * chosen by API level. That client passes page-finished, error and navigation callbacks to
 * onLoadFinishedMain, onReceivedErrorMain and shouldOverrideUrlLoadingMain. A touch listener
 * watches for quick second taps and adds synthetic taps to the same view, while letting each real
 * touch pass through. Web view timers pause and resume with the fragment.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

public class MIWRunFragment extends MIWRunBaseFragment {

    public static MIWRunFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        MIWRunFragment fragment = new MIWRunFragment();
        Bundle args = new Bundle();
        args = fragment.createBundle(args,event,layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Forwards each finished page to the base class, including the about:blank loaded
            // after an error, which is what opens the error dialog.
            onLoadFinishedMain(url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.error("~!MCD(CPN_MONST)", "onLoadResource -> " + url);

            super.onLoadResource(view, url);
        }
    }

    @BindView(R.id.runContainer)
    WebView webView;

    @Override
    void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();

        // The web view is made visible only after the page sends rc=2.
        if (webView.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    String getUrl() {
        // Returns null until the web view has been asked to load something, which is what makes
        // the base class start the first load.
        return webView.getUrl();
    }

    @Override
    void loadStart(boolean reload) {
        super.loadStart(reload);
    }

    @Override
    void reload() {
        webView.reload();
    }

    @TargetApi(Build.VERSION_CODES.N)
    WebViewClient createWebViewClient4AfterN()
    {
        return new CustomWebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String msg = "~!MCD(CPN_MONST)";

                // Only main-frame failures take the base error path. Failures of images, scripts
                // or other subresources get the default handling and leave the page in place.
                if (request.isForMainFrame()) {
                    //クリック後のエラー
                    Logger.error(msg, "onReceivedError:New");

                    onReceivedErrorMain(error.getErrorCode(), error.getDescription().toString(), request.getUrl());
                }
                else {
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.error("~!MCD(CPN_MONST)", "shouldOverrideUrlLoading:New");

                // Callback addresses are consumed by the base class. Anything else falls through
                // to the default, which returns false and lets the web view load it.
                return (shouldOverrideUrlLoadingMain(request.getUrl()) || super.shouldOverrideUrlLoading(view, request));
            }
        };
    }

    WebViewClient createWebViewClient4BeforeN() {
        return new CustomWebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                String msg = "~!MCD(CPN_MONST)";

                //クリック後のエラー
                Logger.error(msg, "onReceivedError:Old");

                // This older callback carries no frame information, so every error it receives
                // takes the error path.
                onReceivedErrorMain(errorCode, description, Uri.parse(failingUrl));
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.error("~!MCD(CPN_MONST)", "shouldOverrideUrlLoading:Old");

                return (shouldOverrideUrlLoadingMain(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url));
            }
        };
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setInitialScale(1);

        // Colour 0 is fully transparent, so the fragment's own background shows behind the page.
        webView.setBackgroundColor(0);

        // On N and later the WebResourceRequest overloads are used, which can tell main-frame
        // errors from subresource errors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.setWebViewClient(createWebViewClient4AfterN());
        } else {
            webView.setWebViewClient(createWebViewClient4BeforeN());
        }

        // Passing true also deletes cached files on disk, so each opening fetches the page again.
        webView.clearCache(true);

        webView.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers halts JavaScript timers for every web view in the process, not only this
        // one. The null check covers a view that has been unbound.
        if (webView != null) webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.resumeTimers();
    }

    // ダブルタップを救うために独自実装
    final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // With a multiplier of 0, the check in onTouch accepts any touch at y >= 0 and rejects the
        // synthetic taps, which use y = -1.
        private static final float TOP_PART_MULTIPLIER = 0;
        private long lastUp = -1000L;
        private float lastDownX = -1000f;
        private float lastDownY = -1000f;
        private int dtDistance = 0;
        private int dtDistanceSquared = 0;
        private long dtTime = 0;

        /** 取得したイベントのX 座標を、ダブルタップを救うためにリモートペアで計算します。
         */
        private int getRemoteX(float x) {
            // Maps a real x to one of two fixed values. With dtDistance 8, anything above 8.5
            // gives 0 and the rest gives 17, so x = 20 gives 0 and x = 5 gives 17.
            return Math.round(x >  dtDistance + 0.5
                    ? 0
                    :  dtDistance * 2 + 1);
        }

        /** 範囲内にあるかどうかを計算します。
          */
        private boolean inRadius(int x, int y, float x2, float y2)
        {
            float dx = x - x2;
            float dy = y - y2;
            // Compares squared distances to avoid a square root. A point exactly at the slop
            // distance counts as inside.
            return (dx * dx + dy * dy <=  dtDistanceSquared);
        }

        /** dispatchTouchEventは、実際のユーザの触角の代わりになります。
         */
        private void performTap(View v, int x, int y, long time) {
            // Down and up share one timestamp and are recycled after dispatch. Because they reach
            // this same view, this listener receives them too, but their y of -1 fails the check
            // in onTouch, so they are not tracked.
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
            v.dispatchTouchEvent(down);
            down.recycle();
            MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0);
            v.dispatchTouchEvent(up);
            up.recycle();
        }

        /** リモートタッチに変更することでダブルタップを抑制し、デバイス上のダブルタップと同等のキャッシュタッチを実行します。
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getY() >= TOP_PART_MULTIPLIER * v.getHeight()) {
                // The slop and timeout are read from ViewConfiguration on the first touch, because
                // that needs the view's context. A dtTime of 0 marks them as not yet read.
                if ( dtTime == 0) {
                    ViewConfiguration viewConfiguration = ViewConfiguration.get(v.getContext());
                    dtDistance = viewConfiguration.getScaledDoubleTapSlop();
                    dtDistanceSquared = dtDistance * dtDistance;
                     dtTime = ViewConfiguration.getDoubleTapTimeout();
                }

                final int act = event.getAction();
                if (act == MotionEvent.ACTION_DOWN) {
                    long time = event.getEventTime();
                    // A down within four thirds of the double-tap timeout after the last up counts
                    // as a second tap. With a 300 ms timeout the window is 400 ms.
                    if (time - lastUp < dtTime * 4 / 3) {
                        // 注: 2回目のタップは、最初のタップと重なる可能性が高い
                        int x = getRemoteX(event.getX());
                        // If the mapped x lies within the slop of the previous down point, taken
                        // with y -1, a tap at the previous point's mapped x is sent first. A tap
                        // at the new mapped x is sent in every case.
                        if (inRadius(x, -1, lastDownX, lastDownY))
                        {
                            // 最初のタップを再度最初に適用できない。
                            performTap(v, getRemoteX(lastDownX), -1, time);
                        }
                        performTap(v, x, -1, time);
                    }
                    // Every real down is recorded, whether or not it produced synthetic taps, so
                    // the next down can be compared against it.
                    lastDownX = event.getX();
                    lastDownY = event.getY();
                } else if (act == MotionEvent.ACTION_UP) {
                    lastUp = event.getEventTime();
                }
            }
            // Returning false leaves each real touch to the web view's normal handling.
            return false;
        }
    };

}
