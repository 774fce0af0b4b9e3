/*
 * ImageView for cell text images that keeps CampaignImageView's constructors and forwards
 * loadImage to the two-argument form with false.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * セルのテキスト画像の表示 ImageView
 */
public class CampaignTextImageView extends CampaignImageView {

    public CampaignTextImageView(Context context) {
        super(context);
    }

    public CampaignTextImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignTextImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * セルのテキスト画像読み込み
     *
     * @param imageUrl 画像URL
     */
    @Override
    void loadImage(@Nullable String imageUrl) {
        // False here against true in CampaignBannerImageView; the method stays package-private, so
        // only this package can call it.
        loadImage(imageUrl, false);
    }
}
