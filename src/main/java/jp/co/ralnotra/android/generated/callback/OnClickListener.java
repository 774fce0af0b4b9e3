/*
 * Adapts a view click into a call on a shared Listener. It passes along the source id fixed at
 * construction, so one listener can tell apart the many views it serves.
 */
package jp.co.ralnotra.android.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int layerId, android.view.View doneView);
    }
}
