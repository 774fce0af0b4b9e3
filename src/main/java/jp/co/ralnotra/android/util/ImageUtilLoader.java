/*
 * Picasso loader setup, as a single instance, that fills in ImageUtilLoaderBase hooks. Its builder
 * gets a memory cache sized to half the app's heap class, and each request skips reading and
 * writing the HTTP cache. getInstance creates the instance on its first call, and clearCache
 * empties the memory cache created in the builder hook.
 */
package jp.co.ralnotra.android.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageUtilLoader extends ImageUtilLoaderBase {

    /**
     * Stores the new LruCache in lruCache so clearCache can empty it later.
     */
    @Override
    Picasso.Builder setCustomSetting(Context applicationContext, Picasso.Builder builder) {
        // ノーキャッシュなので、ディスクキャッシュは不要
        return builder.memoryCache(
                lruCache = new LruCache(calculateMemoryCacheSize(applicationContext)));
    }

    @Override
    public RequestCreator setCustomSetting(RequestCreator requestCreator) {
        return requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
    }

    private ImageUtilLoader(Context context) {
        super(context);
    }

    private static ImageUtilLoader _instance;

    private LruCache lruCache;

    /**
     * The first call's context creates the instance; later calls return the same instance and
     * ignore their argument.
     */
    public static ImageUtilLoader getInstance(Context applicationContext) {
        if (_instance == null) {
            _instance = new ImageUtilLoader(applicationContext);
        }

        return _instance;
    }

    @SuppressLint("ObsoleteSdkInt")
    private static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        // For largeHeap apps the larger memory class is used. For example, 256 gives 1024 * 1024 *
        // 256 / 2 = 134,217,728 bytes.
        if (largeHeap) {
            memoryClass = ActivityManagerHoneycomb.getLargeMemoryClass(am);
        }
        // Use half of the available heap.
        return 1024 * 1024 * memoryClass / 2;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static class ActivityManagerHoneycomb {
        static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }

    @Override
    public void clearCache() {
        lruCache.clear();
    }
}
