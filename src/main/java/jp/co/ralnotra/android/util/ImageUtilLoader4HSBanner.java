/*
 * Provides one shared Picasso loader for banner images. Its downloads go through an OkHttp client
 * with a 100 MB disk cache, while each request bypasses Picasso's in-memory cache. The base
 * constructor calls the builder hook once, and clearCache removes the directory tree that holds
 * that disk cache.
 */
package jp.co.ralnotra.android.util;

import android.content.Context;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import jp.co.ralnotra.android.main.MyApplication;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ImageUtilLoader4HSBanner extends ImageUtilLoaderBase {
    private static ImageUtilLoader4HSBanner _instance;

    @Override
    Picasso.Builder setCustomSetting(Context context, Picasso.Builder builder) {
        try {
            final File _cacheDir = new File(getCacheDir().getAbsolutePath() + File.separator + getClass().getSimpleName());
            if (!_cacheDir.exists()) {
                _cacheDir.mkdirs();
            }
            final long cacheSize = 100 * 1024 * 1024; // 100MB
            final Cache cache = new Cache(_cacheDir, cacheSize);
            OkHttpClient client = new OkHttpClient();
            client = client
                    .newBuilder()
                    .cache(cache)
                    .build();
            builder.downloader(new OkHttp3Downloader(client));
        } catch (Throwable t) {
        }
        return builder;
    }

    @Override
    public RequestCreator setCustomSetting(RequestCreator requestCreator) {
        return requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
    }

    private ImageUtilLoader4HSBanner(Context context) {
        super(context);
    }

    /**
     * Deletes depth first and returns false at the first entry that cannot be removed, leaving the
     * remaining entries on disk.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private File getCacheDir() {
        return new File(MyApplication.getContext().getCacheDir(), getClass().getSimpleName());
    }

    /**
     * The context matters only on the first call; later calls return the existing instance.
     */
    public static ImageUtilLoader4HSBanner getInstance(Context context) {
        if (_instance == null) {
            _instance = new ImageUtilLoader4HSBanner(context);
        }
        return _instance;
    }

    @Override
    public void clearCache() {
        final File cacheDir = getCacheDir();
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            deleteDir(cacheDir);
        }
    }
}
