package jp.co.ralnotra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** A container that casts a soft shadow around its content (the floating product and offer cards). */
public class ShadowLayout extends FrameLayout {

    private static final float SHADOW_DP = 4f;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setElevation(SHADOW_DP * getResources().getDisplayMetrics().density);
    }
}
