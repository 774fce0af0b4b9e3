/*
 * Builds the placeholder Coupon shown when there are no banner coupons: it is tagged hm, typed
 * IN_HOUSE_HS_EMPTY, and its image points at a bundled drawable.
 */
package jp.co.ralnotra.android.model;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import io.realm.RealmList;

import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;

/**
 *
 * バナークーポン0件時に表示する情報のモデルクラス.
 *
 */
public class Coupon4InHouseHSEmpty {
    private final Coupon coupon;
    public Coupon4InHouseHSEmpty(int weightOffSet) {

        // HSバナークーポンのcouponIdは常に0の扱いであることに注意。
        coupon = new Coupon();
        coupon.setCouponId(0);

        // drawable のリソースをURIアドレス化する
        Resources resources = MyApplication.getContext().getResources();
        String name = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(R.drawable.ic_coupon_hm_not_data))
                .appendPath(resources.getResourceTypeName(R.drawable.ic_coupon_hm_not_data))
                .appendPath(resources.getResourceEntryName(R.drawable.ic_coupon_hm_not_data))
                .build()
                .toString();
        coupon.setImageName(name);
        // HM固定
        RealmString rs = new RealmString();
        rs.setValue("hm");
        RealmList<RealmString> tagList = new RealmList<>(rs);
        coupon.setTags(tagList);
        // Unlike banner coupons, the offset is used directly as the weight, not subtracted from
        // Integer.MAX_VALUE.
        coupon.setWeight(weightOffSet);
        coupon.setReward(false);
        coupon.setCouponstate(Coupon.CouponState.Normal);
        coupon.setCouponGenerator(Coupon.CouponGenerator.IN_HOUSE_HS_EMPTY);
        // No instance id is set, so every placeholder gets the same merged id, generator:0.
        coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%d", coupon.getCouponGenerator(), coupon.getCouponId()));
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
