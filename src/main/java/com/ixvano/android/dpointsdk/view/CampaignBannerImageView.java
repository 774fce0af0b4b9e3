/*
 * ImageView for campaign banners that forwards the parent's loadImage to its two-argument form
 * with true. It can also show a bundled drawable, passed through a CampaignImageTransformation
 * built with true and this view's id.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * カード詳細画面 バナー画像の表示 ImageView
 */
public class CampaignBannerImageView extends CampaignImageView {

    public CampaignBannerImageView(Context context) {
        super(context);
    }

    public CampaignBannerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignBannerImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * キャンペーンのバナー画像読み込み
     *
     * @param imageUrl 画像URL
     */
    @Override
    public void loadImage(@Nullable String imageUrl) {
        // Passes true where CampaignTextImageView passes false; this flag is the only loading
        // difference between the two subclasses.
        loadImage(imageUrl, true);
    }

    /**
     * resource.drawableを直接表示する場合
     *
     * @param resourceId int resource id
     */
    public void setStaticImageDrawable(@DrawableRes int resourceId) {
        Resources resources = getResources();
        // Decoding and transforming both run on the calling thread, and the transformed bitmap is
        // set directly; this path loads nothing by URL.
        Bitmap bm = BitmapFactory.decodeResource(resources, resourceId);
        CampaignImageTransformation imageTransformation
                = new CampaignImageView.CampaignImageTransformation(getContext(), true, getId());
        setImageBitmap(imageTransformation.transform(bm));
    }
}
