/*
 * Static helpers that load images into ImageView instances through two libraries: Glide for plain
 * URL, GIF, byte-array and header-carrying requests, and Picasso for file, resource, resized,
 * rounded and uncached loads. Several Picasso paths share one Picasso instance held in a static
 * field. That instance is built on first use by getLoader or by either of two load overloads. Its
 * OkHttp client adds a User-Agent header and a 25 MiB disk cache. The noCacheLoad family routes
 * requests through an optional ImageUtilLoaderBase and keeps the Picasso Target alive in a view
 * tag. It hands the bitmap, or null on failure, to a result callback, and the resize variants use
 * that bitmap to set a ConstraintLayout aspect ratio.
 */
package jp.co.ralnotra.android.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ImageUtil {

    /**
     * Loads a local file through the default Picasso instance, with no placeholder, error image or
     * resizing.
     */
    public static void load(File file, ImageView imageView) {
        Picasso.get()
                .load(file)
                .into(imageView);
    }

    /**
     * The Glide request is bound to the view's context, so it follows that context's lifecycle; no
     * placeholder or error drawable is set.
     */
    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * A URL containing ".gif" anywhere, such as "a.gif?x=1", goes to the GIF loader with the
     * view's current width, and errorPic is not used on that path. Every other URL goes to the
     * shared Picasso loader with isDownLoad false.
     */
    public static void load(String url, ImageView imageView, int errorPic, int placeholder) {
        if (url.endsWith(".gif") || url.contains(".gif")) {
            // getWidth() returns 0 while the view has not been laid out yet, and that 0 is then
            // passed on as the override width.
            loadGif(url, imageView.getWidth(), imageView, placeholder);
        } else {
            load(url, imageView, errorPic, placeholder, false);
        }
    }

    /**
     * Decodes the URL as a GIF and overrides the size to the given width with height 0. Unlike the
     * overload that takes the view before the width, the placeholder and width are applied without
     * checks.
     */
    public static void loadGif(String url, int width, final ImageView imageView, int placeholder) {
        RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(imageView.getContext()).asGif().load(url)
                .placeholder(placeholder);
        gifDrawableRequestBuilder.override(width,0).into(imageView);
    }

    /**
     * Same GIF request, but each builder step is added only for a non-zero argument. For example,
     * width 0 and placeholder 0 produce a bare asGif().load(url) request with no override and no
     * placeholder.
     */
    public static void loadGif(String url, final ImageView imageView, int width, int placeholder) {
        RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(imageView.getContext()).asGif().load(url);
        // 0 means "not specified" for both placeholder and width
        if (placeholder != 0) {
            gifDrawableRequestBuilder = gifDrawableRequestBuilder.placeholder(placeholder);
        }
        if (width != 0) {
            gifDrawableRequestBuilder = gifDrawableRequestBuilder.override(width, 0);
        }
        gifDrawableRequestBuilder.into(imageView);
    }

    /**
     * Loads a drawable resource id as a GIF, with the width override applied the same way as in
     * the URL version.
     */
    public static void loadGif(@DrawableRes Integer resources, int width, final ImageView imageView) {
        Glide.with(imageView.getContext()).asGif()
            .load(resources)
            .override(width,0)
                .into(imageView);
    }

    /**
     * Loads without asGif, so the listener receives a generic Drawable. It sets the loop count
     * only when the result is a GifDrawable; a static image is shown unchanged.
     */
    public static void loadGif(@DrawableRes Integer resources, int width, final ImageView imageView,int count) {
        Glide.with(imageView.getContext())
                .load(resources)
                .override(width,0)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its normal failure handling instead
                        // of the listener consuming the event.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(resource instanceof  GifDrawable){
                            ((GifDrawable)resource).setLoopCount(count);
                        }
                        // Returning false lets Glide still put the drawable into the ImageView
                        // after the loop count has been adjusted.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Same loop-count handling without a width override, and it also hands the GifDrawable to the
     * callback. The callback is not called for non-GIF results or when loading fails.
     */
    public static void loadGif(@DrawableRes Integer resources, ImageView imageView,int count,final GifDrawableCallBack gifDrawableCallBack) {
        Glide.with(imageView.getContext())
                .load(resources)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable)resource;
                            gifDrawable.setLoopCount(count);
                            // Glide runs the listener before the target receives the resource, so
                            // the callback gets the drawable before it is set on the view.
                            gifDrawableCallBack.getGifDrawable(gifDrawable);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Same as the previous overload, but it bypasses both Glide's memory cache and its disk cache.
     * Each call therefore decodes the resource anew instead of reusing a cached drawable.
     */
    public static void loadGifNoCache(@DrawableRes Integer resources, ImageView imageView,int count,final GifDrawableCallBack gifDrawableCallBack) {
        Glide.with(imageView.getContext())
                .load(resources)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable)resource;
                            gifDrawable.setLoopCount(count);
                            gifDrawableCallBack.getGifDrawable(gifDrawable);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads a URI with both caches bypassed and reports through resultCallback: the drawable on
     * success, null on failure. A GIF result is made to loop forever and is started explicitly. A
     * null callback is accepted.
     */
    public static void loadImageOrGif(Uri url, ImageView imageView,final ApiSuccessResultCallback<Drawable> resultCallback) {
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        if(resultCallback!=null){
                            // Failure is signalled as onSuccess(null), so callers must null-check
                            // the drawable rather than expect a separate error path.
                            resultCallback.onSuccess(null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable)resource;
                            // A loop count of -1 is GifDrawable.LOOP_FOREVER.
                            gifDrawable.setLoopCount(-1);
                            gifDrawable.start();
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess(resource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Applies RoundTransform, built from the application context and roundWidth, on the default
     * Picasso instance rather than the shared loader.
     */
    public static void loadRound(String url, ImageView imageView, int roundWidth) {
        Picasso.get()
                .load(url)
                .transform(new RoundTransform(MyApplication.getContext(), roundWidth))
                .into(imageView);
    }


    /**
     * Builds the shared Picasso instance on first call, then loads the URL with error and
     * placeholder images. With isDownLoad true, the request neither reads nor writes Picasso's
     * memory cache or the HTTP cache, which forces a fresh network fetch. With isDownLoad false,
     * both caches are used normally.
     */
    public static void load(String url, ImageView imageView, int errorPic, int placeholder, boolean isDownLoad) {
        if (imageLoader == null) {
            // Every request from this client carries the User-Agent header. Responses are cached
            // under the app cache directory, capped at 25 * 1024 * 1024 = 26,214,400 bytes.
            final OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", "McDonaldsJapan_product_5.5.70(1389)")
                            .build());
                }
            }).cache(new Cache(MyApplication.getContext().getCacheDir(), 25 * 1024 * 1024)).build();
            // Picasso downloads through the OkHttp client above and keeps decoded bitmaps in an
            // LruCache that Picasso sizes from the application context.
            imageLoader = new Picasso.Builder(MyApplication.getContext()).downloader(new OkHttp3Downloader(client))
                    .memoryCache(new LruCache(MyApplication.getContext())).build();
        }
        if (imageLoader != null) {
            if (isDownLoad) {
                imageLoader.load(url).error(errorPic).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).placeholder(placeholder).into(imageView);
            }
            else {
                imageLoader.load(url).error(errorPic).placeholder(placeholder).into(imageView);
            }
        }
        else {
            if (isDownLoad) {
                Picasso.get()
                        .load(url)
                        .error(errorPic)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).placeholder(placeholder)
                        .into(imageView);
            }
            else {
                Picasso.get()
                        .load(url)
                        .error(errorPic)
                        .placeholder(placeholder)
                        .into(imageView);
            }
        }

    }

    /**
     * Uses the same lazy setup as the previous overload. resize(width, 0) keeps the aspect ratio:
     * a 1000x500 source with width 300 is decoded to 300x150.
     */
    public static void load(String url, ImageView imageView, int errorPic, int placeholder, int width) {
        if (imageLoader == null) {
            final OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", "McDonaldsJapan_product_5.5.70(1389)")
                            .build());
                }
            }).cache(new Cache(MyApplication.getContext().getCacheDir(), 25 * 1024 * 1024)).build();
            imageLoader = new Picasso.Builder(MyApplication.getContext()).downloader(new OkHttp3Downloader(client))
                    .memoryCache(new LruCache(MyApplication.getContext())).build();
        }
        if (imageLoader != null) {
            imageLoader.load(url).resize(width, 0).error(errorPic).placeholder(placeholder).into(imageView);
        }
        else {
            Picasso.get()
                    .load(url)
                    .resize(width, 0)
                    .error(errorPic)
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }

    /**
     * Takes Drawable objects instead of resource ids for the error and placeholder images, and
     * uses the default Picasso instance.
     */
    public static void load(String url, ImageView imageView, Drawable error, Drawable placeholder) {
        Picasso.get()
                .load(url)
                .error(error)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Loads a resource id through the default Picasso instance with no extra options.
     */
    public static void load(int resourceId, ImageView imageView) {
        Picasso.get()
                .load(resourceId)
                .into(imageView);
    }

    /**
     * Loads a resource id with error and placeholder images on the default Picasso instance.
     */
    public static void load(int resourceId, ImageView imageView, int errorPic, int placeholder) {
        Picasso.get()
                .load(resourceId)
                .error(errorPic)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Fits the image inside a box given by two dimension resources and never enlarges it. For
     * example, a 400x200 image in a 200x200 box becomes 200x100, while a 100x50 image stays 100x50
     * because of onlyScaleDown.
     */
    public static void load(String url, @DimenRes int widthRes, @DimenRes int heightRes,
                            ImageView imageView) {
        Picasso.get()
                .load(url)
                .resizeDimen(widthRes, heightRes)
                .centerInside()
                .onlyScaleDown()
                .into(imageView);
    }

    /**
     * Same box fit as the overload above, plus error and placeholder images.
     */
    public static void load(String url, @DimenRes int widthRes, @DimenRes int heightRes,
                            ImageView imageView, int errorPic, int placeholder) {
        Picasso.get()
                .load(url)
                .resizeDimen(widthRes, heightRes)
                .centerInside()
                .onlyScaleDown()
                .error(errorPic)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Resource-id version of the box fit.
     */
    public static void load(int resourceId, @DimenRes int widthRes, @DimenRes int heightRes,
                            ImageView imageView) {
        Picasso.get()
                .load(resourceId)
                .resizeDimen(widthRes, heightRes)
                .centerInside()
                .onlyScaleDown()
                .into(imageView);
    }

    /**
     * Resource-id box fit with error and placeholder images.
     */
    public static void load(int resourceId, @DimenRes int widthRes, @DimenRes int heightRes,
                            ImageView imageView, int errorPic, int placeholder) {
        Picasso.get()
                .load(resourceId)
                .resizeDimen(widthRes, heightRes)
                .centerInside()
                .onlyScaleDown()
                .error(errorPic)
                .placeholder(placeholder)
                .into(imageView);
    }
    /**
     * Resizes to exactly width x height before RoundTransform runs, then reports completion
     * through Picasso's Callback. Here RoundTransform is built without a radius argument.
     */
    public static void load(String url, int width ,int height,
                            ImageView imageView,Callback callback) {
        Picasso.get()
                .load(url)
                .resize(width,height)
                .transform(new RoundTransform(MyApplication.getContext()))
                .into(imageView,callback);
    }


    /**
     * Width-only resize on the default Picasso instance; the height follows the source aspect
     * ratio.
     */
    public static void load(String url, int width,
                            ImageView imageView, int placeholder) {
        Picasso.get()
                .load(url)
                .resize(width,0)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Shared Picasso instance that holds the application context, which is why the static-field
     * lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    static Picasso imageLoader;

    /**
     * Returns the shared instance, building it first if needed. It gets the same User-Agent
     * interceptor, 25 MiB OkHttp disk cache and LruCache as the load overloads.
     */
    public static Picasso getLoader()
    {
        if (imageLoader == null)
        {
            final OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", "McDonaldsJapan_product_5.5.70(1389)")
                            .build());
                }
            }).cache(new Cache(MyApplication.getContext().getCacheDir(), 25 * 1024 * 1024)).build();
            imageLoader = new Picasso.Builder(MyApplication.getContext()).downloader(new OkHttp3Downloader(client))
                    .memoryCache(new LruCache(MyApplication.getContext())).build();
        }
        return imageLoader;
    }

    /**
     * Glide request whose GlideUrl carries the User-Agent header. The image gets rounded corners
     * of 4dp, converted to pixels by the application's dpToPx, plus error and placeholder images.
     */
    public static void loadStoreImage(String url, ImageView imageView, int errorPic, int placeholder) {

        // A new Headers object is created on each call, and it builds a new map each time
        // getHeaders is called.
        Headers HEADER = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "McDonaldsJapan_product_5.5.70(1389)");

                return headers;
            }
        };

        GlideUrl glideUrl = new GlideUrl(url, HEADER);
        Glide.with(imageView.getContext())
               .load(glideUrl)
               .transform(new RoundedCorners((int) MyApplication.getContext().dpToPx(4.0F)))
                .error(errorPic)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Sends any URL containing ".gif" to the GIF loader with the given width, where errorPic is
     * not used. Other URLs go to the bitmap loader, which sizes the view to that width.
     */
    public static void loadProductImage(final String url, ImageView imageView, int errorPic, int placeholder, int width) {
        if (url.endsWith(".gif") || url.contains(".gif")) {
            loadGif(url, width, imageView, placeholder);
        }
        else {
            loadWithGlide(url, imageView, errorPic, placeholder, width);
        }

    }

    /**
     * Decodes a bitmap with its width overridden to width and its height left at original size,
     * then sizes the view itself. setResource is empty and onResourceReady is overridden without
     * calling super. The bitmap therefore reaches the view only through the code below, without
     * ImageViewTarget's usual transition.
     */
    public static void loadWithGlide(String url, final ImageView imageView, int errorPic, int placeholder, final int width) {
        Headers HEADER = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "McDonaldsJapan_product_5.5.70(1389)");

                return headers;
            }
        };

        GlideUrl glideUrl = new GlideUrl(url, HEADER);

        Glide.with(imageView.getContext())
                .asBitmap()
                .load(glideUrl)
                .error(errorPic)
                .placeholder(placeholder)
                .override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The height is scaled so the bitmap keeps its aspect ratio at the
                        // requested width. For example, width 300 with a 600x400 bitmap gives 300
                        // * 400 / 600 = 200. The multiplication runs before the integer division,
                        // so only the final result is truncated.
                        int width1 = resource.getWidth();
                        int height1 = resource.getHeight();

                        // keep the aspect ratio for the fixed width
                        int newHeight = width * height1/ width1;

                        // Expects the view to already have layout params; they are changed in
                        // place rather than replaced.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = newHeight;
                        layoutParams.width = width;
                        imageView.setImageBitmap(resource);

                    }
                });
    }

    /**
     * Resizes to exactly width x height, applies RoundTransform, and uses error and placeholder
     * images on the default Picasso instance.
     */
    public static void loadNews(String url, int width , int height,
                                ImageView imageView, int errorPic, int placeholder) {
        Picasso.get()
                .load(url)
                .resize(width,height)
                .transform(new RoundTransform(MyApplication.getContext()))
                .error(errorPic)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * General Glide loader: the caller supplies the override size, placeholder, error image, a
     * bitmap transformation, and a listener that sees the outcome before Glide sets the view.
     */
    public static void loadWithGlide(String url, ImageView imageView, final int placeholder, final int error, final int width, final int height, final BitmapTransformation bitmapTransformation, final RequestListener<Drawable> drawableRequestListene) {
        Glide.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .placeholder(placeholder)
                .error(error)
                .transform(bitmapTransformation)
                .listener(drawableRequestListene)
                .into(imageView);
    }

    /**
     * When isNeedClear is true, cancels any pending Glide request for the view and resets its
     * drawable and matrix before the new load starts. This stops the previous image or its matrix
     * from lingering while the placeholder shows. isNeedClear is unboxed, so it must not be null.
     */
    public static void loadWithCallback(String url, final ImageView imageView, int placeholder, int error, final Boolean isNeedClear, final ImageLoadCallback callback) {
        if (isNeedClear) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
            // A new identity Matrix replaces any image matrix left from earlier display.
            imageView.setImageMatrix(new Matrix());
            imageView.requestLayout();
        }
        loadWithCallback(url, imageView, placeholder, error, callback);
    }

    /**
     * Reports success or failure to an optional callback. Both listener methods return false, so
     * Glide still shows the error drawable or the loaded image itself.
     */
    public static void loadWithCallback(String url, final ImageView imageView, final int placeholder, final int error, final ImageLoadCallback callback) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {

                        if (callback != null) {
                            callback.onError();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Outcome callback for loadWithCallback that carries no payload: onSuccess runs when the
     * drawable is ready, onError when loading fails.
     */
    public interface ImageLoadCallback {
        void onSuccess();

        void onError();

    }

    /**
     *  PicassoのBitmap生成メソッド
     */
    public static void noCacheLoad(Uri imageUri, ImageView imageView, ApiSuccessResultCallback<Bitmap> result) {

        // A null loader selects the default Picasso path, which skips memory and HTTP caches.
        noCacheLoad(null, imageUri, imageView, result);
    }

    /**
     * A null loader is passed on; the loader-taking overload then supplies the "h," prefix.
     */
    public static void noCacheLoadWithResize(Uri imageUri, ImageView imageView, ApiSuccessResultCallback<Bitmap> result) {
        noCacheLoadWithResize(null, imageUri, imageView, result);
    }

    /**
     * Null loader with a caller-chosen prefix for the ConstraintLayout ratio string.
     */
    public static void noCacheLoadWithResize(Uri imageUri, ImageView imageView, String resizePrefix, ApiSuccessResultCallback<Bitmap> result) {
        noCacheLoadWithResize(null, imageUri, imageView, resizePrefix, result);
    }

    /**
     * Loads into a Picasso Target that shows the bitmap and passes it to result, or passes null on
     * failure. On failure nothing is shown, and onPrepareLoad leaves the current drawable in
     * place.
     */
    public static void noCacheLoad(@Nullable final ImageUtilLoaderBase loader, Uri imageUri, final ImageView imageView, final ApiSuccessResultCallback<Bitmap> result) {

        // Picasso holds Target objects only weakly, so without the view tag set below this
        // anonymous target could be collected before the load finishes.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
                // Clearing the tag after success releases the reference set before the load. On
                // failure the tag stays set until the next load replaces it.
                imageView.setTag(R.id.image_utils_tag_id_image_load, null);
                doNext(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                doNext(null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            private void doNext(Bitmap bitmap) {
                if (result != null) {
                    result.onSuccess(bitmap);
                }
            }
        };
        // the tag keeps a strong reference to the target while loading
        imageView.setTag(R.id.image_utils_tag_id_image_load, target);
        // Hands the target to the overload that chooses the loader and cache policy.
        noCacheLoad(loader, imageUri, target);
    }

    /**
     * With a loader, the request comes from the loader's own Picasso instance and is then adjusted
     * by loader.setCustomSetting. Without one, the default Picasso instance skips memory and HTTP
     * caches. Both paths drop the fade and placeholder, so the target receives the bitmap
     * directly.
     */
    private static RequestCreator noCacheLoadRequestCreator(@Nullable final ImageUtilLoaderBase loader, Uri uri) {
        if (loader != null) {
            return loader.setCustomSetting(loader.getPicassoInstance().load(uri)
                    .noFade()
                    .noPlaceholder());
        }
        else {
            return Picasso.get()
                    .load(uri)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .noFade()
                    .noPlaceholder();
        }

    }

    /**
     * A null target makes the request run as fetch(), which loads the image without delivering a
     * bitmap to any target.
     */
    public static void noCacheLoad(@Nullable ImageUtilLoaderBase loader, Uri uri, Target target) {
        RequestCreator requestCreator = noCacheLoadRequestCreator(loader, uri);
        if (target != null) {
            requestCreator.into(target);
        }
        else {
            requestCreator.fetch();
        }
    }

    /**
     * Uses "h," as the dimension-ratio prefix.
     */
    public static void noCacheLoadWithResize(ImageUtilLoaderBase loader, Uri imageUri, ImageView imageView, final ApiSuccessResultCallback<Bitmap> result) {
        noCacheLoadWithResize(loader, imageUri, imageView, "h,", result);
    }

    /**
     * Wraps the result callback so the bitmap arrives first here. If the bitmap is non-null and
     * the view sits in a ConstraintLayout, its dimensionRatio becomes prefix + width:height; an
     * 800x600 bitmap with "h," gives "h,800:600". A null bitmap or another layout type skips the
     * resize, but the bitmap still reaches result.
     */
    public static void noCacheLoadWithResize(ImageUtilLoaderBase loader, Uri imageUri, final ImageView imageView, final String resizePrefix, final ApiSuccessResultCallback<Bitmap> result) {
        noCacheLoad(loader, imageUri, imageView, new ApiSuccessResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null && imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    params.dimensionRatio = resizePrefix
                            + String.valueOf(bitmap.getWidth()) + ":" + String.valueOf(bitmap.getHeight());
                    // Height 0 (match constraint) is what makes ConstraintLayout apply
                    // dimensionRatio to the height.
                    params.height = 0;
                    // Setting the params back makes the view request a new layout with the changed
                    // ratio.
                    imageView.setLayoutParams(params);
                }

                if (result != null) {
                    result.onSuccess(bitmap);
                }
            }
        });
    }

    /**
     * Starts a Glide load with no target, so the result only goes into Glide's caches. The view
     * supplies just the context, and the listener sees the outcome.
     */
    public static void preload(String url, ImageView imageView, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).load(url).listener(listener).preload();
    }

    /**
     * Loads raw image bytes through Glide, which works out the format from the data itself.
     */
    public static void loadByteArray(byte[] imageData, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(imageData)
                .into(imageView);
    }

    /**
     * Receives the GifDrawable from loadGif and loadGifNoCache after its loop count has been set.
     */
    public interface GifDrawableCallBack{
        void getGifDrawable(GifDrawable resource);
    }
}
