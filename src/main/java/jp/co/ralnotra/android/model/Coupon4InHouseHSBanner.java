/*
 * Builds an in-memory Coupon for a banner and exposes it through getCoupon. It can start from a
 * JSON string of string fields or from a CouponBanner. Both constructors fix the coupon id at 0,
 * mark the coupon as a normal, non-reward IN_HOUSE_HS_BANNER coupon, and set the weight to
 * Integer.MAX_VALUE minus the offset. Bad input throws JsonParseException.
 */
package jp.co.ralnotra.android.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 *
 * バナークーポンの情報を管理するモデルクラス.
 *
 */
public class Coupon4InHouseHSBanner {
    private final Coupon coupon;
    /**
     * Expects a flat JSON object with required start and image and an optional end; for example
     * offset 2 gives weight Integer.MAX_VALUE - 2 and a merged id of generator:0:<start as
     * yyyyMMddHHmmss>-<image>.
     */
    public Coupon4InHouseHSBanner(String json, int weightOffSet) {

        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        Gson gson = new Gson();
        HashMap<String, String> jsonMap = gson.fromJson(json, type);
        // Gson returns null for empty input, so a blank string fails here instead of with a
        // NullPointerException later.
        if (jsonMap == null) {
            throw new JsonParseException("Empty JSON");
        }

        // HSバナークーポンのcouponIdは常に0の扱いであることに注意。
        coupon = new Coupon();
        coupon.setCouponId(0);
        // start は必須入力。時刻はUTCとして扱う
        String startStr = jsonMap.get("start");
        if (startStr == null) {
            throw new JsonParseException("Missing field in JSON: start");
        } else if (startStr.isEmpty()) {
            throw new JsonParseException("Empty field in JSON: start");
        }
        String startInstanceIdStr;
        try {
            // The time is read as UTC, and its compact form goes into the instance id, so banners
            // sharing an image are told apart by start time to the second.
            DateTime dateTime = new DateTime(startStr, DateTimeZone.UTC);
            startInstanceIdStr = dateTime.toString("yyyyMMddHHmmss");
            coupon.setStartDate(dateTime.toDate());
        } catch (Throwable t) {
            throw new JsonParseException("Illegal field in JSON: start", t);
        }

        String endStr = jsonMap.get("end");
        // An absent end leaves the end date unset, but an empty end string is rejected.
        if (endStr != null) {
            if (endStr.isEmpty()) {
                throw new JsonParseException("Empty field in JSON: end");
            }
            try {
                DateTime dateTime = new DateTime(endStr, DateTimeZone.UTC);
                coupon.setEndDate(dateTime.toDate());
            } catch (Throwable t) {
                throw new JsonParseException("Illegal field in JSON: end", t);
            }
        }

        String imageStr = jsonMap.get("image");
        if (imageStr == null) {
            throw new JsonParseException("Missing field in JSON: image");
        } else if (imageStr.isEmpty()) {
            throw new JsonParseException("Empty field in JSON: image");
        }

        // The JSON carries only a file name; the stored address is the banner_storage_url string
        // resource followed by it.
        coupon.setImageName(ContentsManager.getApplicationContext().getResources().getString(R.string.banner_storage_url) + imageStr);
        // HM固定
        RealmString rs = new RealmString();
        rs.setValue("hm");
        RealmList<RealmString> tagList = new RealmList<>(rs);
        coupon.setTags(tagList);
        coupon.setInstanceId(String.format(Locale.ENGLISH, "%s-%s", startInstanceIdStr, imageStr));
        // 重みは最大値からオフセットを引いた値で順序を決定
        coupon.setWeight(Integer.MAX_VALUE - weightOffSet);
        coupon.setReward(false);
        coupon.setCouponstate(Coupon.CouponState.Normal);
        coupon.setCouponGenerator(Coupon.CouponGenerator.IN_HOUSE_HS_BANNER);
        coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%d:%s", coupon.getCouponGenerator(), coupon.getCouponId(), coupon.getInstanceId()));
    }

    /**
     * Unlike the JSON path, the image is stored as given, the tag comes from the caller, and url,
     * daypart and description are copied over.
     */
    public Coupon4InHouseHSBanner(CouponBanner couponBanner,int weightOffSet , String tag) {
        // HSバナークーポンのcouponIdは常に0の扱いであることに注意。
        coupon = new Coupon();
        coupon.setCouponId(0);
        // 現在時刻(UTC)をインスタンスIDに使用
        DateTime currentTime =new DateTime(DateTimeZone.UTC);
        String startStr = currentTime.toString("yyyyMMddHHmmss");

        String startInstanceIdStr = startStr;

        String imageStr = couponBanner.getImage();
        // A missing image is still reported as a JSON error, so both constructors throw one
        // exception type.
        if (imageStr == null) {
            throw new JsonParseException("Missing field in JSON: image");
        } else if (imageStr.isEmpty()) {
            throw new JsonParseException("Empty field in JSON: image");
        }

        coupon.setImageName(imageStr);
        coupon.setUrl(couponBanner.getUrl());
        RealmString rs = new RealmString();
        rs.setValue(tag);
        RealmList<RealmString> tagList = new RealmList<>(rs);
        coupon.setTags(tagList);
        coupon.setInstanceId(String.format(Locale.ENGLISH, "%s-%s-%s", startInstanceIdStr, imageStr,tag));
        // 重みは最大値からオフセットを引いた値で順序を決定
        coupon.setWeight(Integer.MAX_VALUE - weightOffSet);
        coupon.setReward(false);
        coupon.setDaypart(couponBanner.getDaypart());
        // A null or empty name becomes an empty string, so the merged id never contains the text
        // null.
        if (!TextUtils.isEmpty(couponBanner.getName())) {
            coupon.setName(couponBanner.getName());
        } else {
            coupon.setName("");
        }
        coupon.setCouponstate(Coupon.CouponState.Normal);
        coupon.setCouponGenerator(Coupon.CouponGenerator.IN_HOUSE_HS_BANNER);
        coupon.setDescription(couponBanner.getDescription());
        // Here the middle part is the name instead of the zero coupon id.
        coupon.setMergedId(String.format(Locale.ENGLISH, "%d:%s:%s", coupon.getCouponGenerator(), coupon.getName(), coupon.getInstanceId()));
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
