// Stand-in for apng-view's (com.github.sahasbhop:apng-view) assist.ApngImageLoaderCallback, which no registry serves
// here: told whether an image was loaded into the view.
package com.github.sahasbhop.apngview.assist;

import android.view.View;

public interface ApngImageLoaderCallback {
    void onLoadFinish(boolean success, String imageUri, View view);
}
