/*
 * Builds a fixed Coupon of generator KODO_BANNER, tagged Coupon_Type_KODO, read through getCoupon.
 * Its image is an android.resource address of the same drawable the empty-state coupon uses.
 */
package jp.co.ralnotra.android.model;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import io.realm.RealmList;

import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;

public class Coupon4InHouseKODOBanner {
    private final Coupon coupon;
    public Coupon4InHouseKODOBanner(int weightOffSet) {
        // couponIdは常に0の扱いであることに注意。
        coupon = new Coupon();
        coupon.setCouponId(0);

        // drawable のリソースをURIアドレス化する
        Resources resources = MyApplication.getContext().getResources();
        // The package, type and entry names are looked up from the resource id at run time, so the
        // address follows the installed package name.
        String name = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(R.drawable.ic_coupon_hm_not_data))
                .appendPath(resources.getResourceTypeName(R.drawable.ic_coupon_hm_not_data))
                .appendPath(resources.getResourceEntryName(R.drawable.ic_coupon_hm_not_data))
                .build()
                .toString();
        coupon.setImageName(name);
        RealmString rs = new RealmString();
        rs.setValue("Coupon_Type_KODO");
        RealmList<RealmString> tagList = new RealmList<>(rs);
        coupon.setTags(tagList);
        // The offset is the weight itself, and no instance id is set, so the merged id is always
        // generator:0.
        coupon.setWeight(weightOffSet);
        coupon.setReward(false);
        coupon.setCouponstate(Coupon.CouponState.Normal);
        coupon.setCouponGenerator(Coupon.CouponGenerator.KODO_BANNER);
        coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%d", coupon.getCouponGenerator(), coupon.getCouponId()));
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
