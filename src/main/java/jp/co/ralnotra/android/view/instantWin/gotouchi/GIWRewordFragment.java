/*
 * Shows the coupon image of the shared InstantWinEvent. Each updateViews call loads
 * getCouponImageUrl into couponImage without caching and without a callback, and sendEvent logs
 * campaignPresent-Display. Unlike the info fragment it extends IWBaseFragment directly.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

public class GIWRewordFragment extends IWBaseFragment {

    @BindView(R.id.couponImage)
    protected          ImageView      couponImage;         // クーポンイメージ

    /**
     * 生成
     *
     * @param event       イベント
     * @param layoutResID レイアウトのID
     * @return フラグメント
     */
    @NonNull
    public static GIWRewordFragment newInstance(@NonNull InstantWinEvent event, @LayoutRes int layoutResID) {
        final GIWRewordFragment fragment = new GIWRewordFragment();
        fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResID));
        return fragment;
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // Uri.parse rejects null, so the event must carry a coupon URL by the time the views
        // update.
        ImageUtil.noCacheLoad(Uri.parse(event.getCouponImageUrl()), couponImage, null);
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignPresent-Display", null);
    }
}
