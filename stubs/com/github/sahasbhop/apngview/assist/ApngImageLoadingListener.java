// Stand-in for apng-view's (com.github.sahasbhop:apng-view) assist.ApngImageLoadingListener, which no registry serves
// here: what ApngImageLoader reports a load's outcome to; it passes it on to the caller's callback.
package com.github.sahasbhop.apngview.assist;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class ApngImageLoadingListener {
    private final ApngImageLoaderCallback callback;

    public ApngImageLoadingListener(Context context, Uri uri, ApngImageLoaderCallback callback) {
        this.callback = callback;
    }

    public void onLoadingComplete(String imageUri, View view) {
        if (callback != null) callback.onLoadFinish(true, imageUri, view);
    }

    public void onLoadingFailed(String imageUri, View view) {
        if (callback != null) callback.onLoadFinish(false, imageUri, view);
    }
}
