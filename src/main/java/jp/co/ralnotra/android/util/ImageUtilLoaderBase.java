/*
 * Base for Picasso-backed image loaders: the constructor lets a subclass adjust the builder, then
 * builds and keeps one Picasso instance that callers read through getPicassoInstance.
 */
package jp.co.ralnotra.android.util;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public abstract class ImageUtilLoaderBase {

    private Picasso picasso;

    ImageUtilLoaderBase(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        // If setCustomSetting throws, logging stays off, but Picasso is still built from the
        // builder as configured so far.
        try {
            setCustomSetting(context, builder);
            builder.loggingEnabled(true);
        } catch (Throwable t) {
        }
        picasso = builder.build();
    }

    abstract Picasso.Builder setCustomSetting(Context context, Picasso.Builder builder);

    abstract public RequestCreator setCustomSetting(RequestCreator requestCreator);

    abstract public void clearCache();

    public Picasso getPicassoInstance() {
        return picasso;
    }

    public void add2Cache(Uri uri ){
        ImageUtil.noCacheLoad(this, uri, null);
    }


}
