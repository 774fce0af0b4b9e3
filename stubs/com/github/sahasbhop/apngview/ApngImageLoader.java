// Stand-in for apng-view's (com.github.sahasbhop:apng-view) ApngImageLoader, which no registry serves here. Written
// from its callers: reads an image (http(s), file, content or resource URI, or a path) on a worker thread, decodes it
// as an animated PNG (a plain PNG gives one frame), and sets it on the ImageView on the main thread.
package com.github.sahasbhop.apngview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApngImageLoader {
    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Each call reads and decodes the image again, with nothing cached; the library's loader is
     * built on Universal Image Loader and goes through its caches.
     */
    public void displayImage(final String uri, final ImageView imageView, final ApngImageLoadingListener listener) {
        final Context context = imageView.getContext().getApplicationContext();
        worker.execute(() -> {
            ApngDrawable drawable;
            try {
                drawable = ApngDrawable.decode(context.getResources(), read(context, uri));
            } catch (IOException | RuntimeException e) {
                drawable = null;
            }
            final ApngDrawable result = drawable;
            main.post(() -> {
                if (result == null) {
                    if (listener != null) listener.onLoadingFailed(uri, imageView);
                    return;
                }
                imageView.setImageDrawable(result);
                if (listener != null) listener.onLoadingComplete(uri, imageView);
            });
        });
    }

    private static byte[] read(Context context, String uri) throws IOException {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        InputStream in;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
            in = connection.getInputStream();
        } else if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            in = context.getContentResolver().openInputStream(parsed);
        } else {
            in = new FileInputStream("file".equals(scheme) ? parsed.getPath() : uri);
        }
        if (in == null) throw new IOException("Cannot open " + uri);
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
