/*
 * Holds one coupon as a Realm-persisted object that a multi-type list adapter can also render,
 * with getters and setters for its fields and a few derived checks. The couponGenerator value,
 * VMOB_NORMAL unless set otherwise, drives both getItemType and the branch getImageUrl takes when
 * it turns imageName into an image address through ContentsManager. Two tag lists are kept apart:
 * couponTags feeds getCouponTags and isStoreLimited, while tags feeds isHm, isMopExclude,
 * isMopUseOnly and isWmopStamp, and a wmop_stamp tag overrides the generator in getImageUrl.
 * Fields marked @Ignore live only on the Java object and are not written to Realm; on a managed
 * instance the other fields can only be changed inside a Realm write transaction.
 */
package jp.co.ralnotra.android.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.MopUtil;

public class Coupon extends RealmObject implements MultiItemEntity {

    // 分別
    // Restriction Daily
    protected Integer dailyStartTime;
    protected Integer dailyEndTime;
    // Restriction Daypart
    protected String daypart;
    // Restriction For today
    protected Boolean active;

    /*
     * クーポンId
     */
    protected int couponId;

    /*
     * クーポン名
     */
    protected String name;

    /*
     * クーポン説明
     */
    protected String description;

    protected String title;
    protected String subTitle;
    protected String typeText;
    protected String OriginalPrice;
    protected String symbolAfterPrice;

    protected Boolean includesDonation;

    /*
     * 割引額
     */
    protected String discountAmount;

    /*
     * クーポン使用期限（終了時刻）
     */
    protected Date endDate;

    /*
     * クーポン使用期限（開始時刻）
     */
    protected Date startDate;

    /*
     * クーポン利用可能日時リスト(一日の開始時刻)
     */
    protected String start_time_of_day;
    /*
     * クーポン利用可能日時リスト(一日の終了時刻)
     */
    protected String end_time_of_day;

    /*
     * 注記
     */
    protected String note;

    /*
     * 1:vMOBコード
     */
    protected String productCode;

    /*
     * reward：MCSビンゴカードフラグ
     */
    protected Boolean reward;

    // 一回限りのクーポンのアイコン制御用のフラグ
    protected String offerType;

    /*
     * offer_type_color
     * "Gold" あるいは"Silver"が設定される場合、一回限りのクーポンとしてカートからの使用済みを表す
     */
    protected String offerTypeColor;

    protected String termsAndConditions;

    /*
     * クーポンstate（画面表示で使用する）
     */
    protected Integer couponstate;

    /*
     * クーポンタグ
     */
    protected RealmList<RealmString> couponTags;

    @Expose(serialize = false)
    @Ignore
    protected Store closestStore;

    /*
     * クーポンからの数量
     */
    @Ignore
    protected Integer count;

    /**
     * Kept apart from couponTags: the tag checks isHm, isMopExclude, isMopUseOnly and isWmopStamp
     * read this list, while getCouponTags and isStoreLimited read couponTags.
     */
    protected RealmList<RealmString> tags;

    protected CouponRedeemed couponRedeemed;

    protected Integer max_quantity_per_purchase;

    protected String videoUrl;

    protected String videoExplanation;

    protected String videoTitle;

    //クーポンインスタンスID
    protected String instanceId;
    /**
     * Runtime-only flag; getOutage turns an unset value into false.
     */
    @Ignore
    protected Boolean outage;

    protected String imageName;

    //サマリクーポン用
    protected Integer weight;   //クーポンの優先順序を判定する。　数値が大きいほど優先順位が高い。
    protected Integer subWeight;    //サマリ華動の表示ラベルの順位に使う。
    protected String url;   //サマリ華動の遷移先
    protected String sourceCouponId;  //マーケティングクーポンの場合のソースクーポンのクーポンID
    /**
     * Realm primary key, so each stored coupon needs a distinct mergedId; the key is this string
     * and not couponId.
     */
    @PrimaryKey
    protected String mergedId;  //サマリ用クーポンの内部ID

    protected RealmList<RealmString> productCodes;
    /**
     * Runtime-only; getPostPurchaseTag returns "" while it is null.
     */
    @Ignore
    protected String postPurchaseTag;

    protected String disclaimer;

    protected Boolean showDiscountIcon;

    protected String englishVideoUrl;
    protected String englishVideoTitle;
    // MMR
    @Ignore
    protected String imageSmall;
    @Ignore
    protected String imageLarge;
    @Ignore
    protected String extendedData;
    @Ignore
    protected Favorite favorite;

    //decide weather this coupon is ; Multiple Mac Royal Coupon.
    @Ignore
    protected Boolean isMMRCoupon;
    protected String imageAltName;

    /**
     * The couponGenerator field has no initializer, so this assignment sets the default: a coupon
     * built here counts as VMOB_NORMAL for getItemType and getImageUrl until setCouponGenerator
     * changes it.
     */
    public Coupon() {
        this.couponGenerator = CouponGenerator.VMOB_NORMAL;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * A wmop_stamp tag is checked first, so such a coupon returns imageName as it stands whatever
     * its generator; width and height are only passed on to ContentsManager in the CLR and default
     * branches.
     */
    public String getImageUrl(Integer width, @Nullable Integer height) {

        if (isWmopStamp()) {
            return getImageName();
        }

        // Example: CLR_REWARD (11) gets the PNG address, IN_HOUSE_HS_EMPTY (3) gets imageName
        // unchanged, and VMOB_NORMAL (0), VMOB_REWARD, MMR_GROUP, KODO_BANNER, TAX and ERROR all
        // fall to the JPEG address.
        switch (getCouponGenerator()) {
            case CouponGenerator.IN_HOUSE_HS_BANNER:
            case CouponGenerator.IN_HOUSE_HS_EMPTY:
                return getImageName();

            case CouponGenerator.CLR_REWARD:
            case CouponGenerator.CLR_NORMAL:
                return ContentsManager.getPngImageUrl(getImageName(), width, height);
            default:
                return ContentsManager.getJpegImageUrl(getImageName(), width, height);
        }
    }

    /**
     * Same choice as getImageUrl but for imageAltName, with no wmop_stamp check and no PNG branch,
     * so CLR coupons also get the JPEG address here.
     */
    public String getAlternativeImageUrl(Integer width, @Nullable Integer height) {
        switch (getCouponGenerator()) {
            case CouponGenerator.IN_HOUSE_HS_BANNER:
            case CouponGenerator.IN_HOUSE_HS_EMPTY:
                return getImageAltName();

            default:
                return ContentsManager.getJpegImageUrl(getImageAltName(), width, height);
        }
    }

    public Store getClosestStore() {
        return closestStore;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Also returned by getItemType, so this value is the adapter's view type as well as the image
     * branch selector.
     */
    public int getCouponGenerator() {
        return couponGenerator;
    }

    /**
     * SOURCE retention means these values are checked by lint only and leave no trace at runtime;
     * couponGenerator carries one of them as a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CouponGenerator.VMOB_NORMAL, CouponGenerator.VMOB_REWARD, CouponGenerator.MMR_GROUP,
            CouponGenerator.IN_HOUSE_HS_BANNER, CouponGenerator.IN_HOUSE_HS_EMPTY, CouponGenerator.TAX, CouponGenerator.KODO_BANNER,
            CouponGenerator.ERROR, CouponGenerator.CLR_NORMAL, CouponGenerator.CLR_REWARD,
    })
    public @interface CouponGenerator {
        int VMOB_NORMAL = 0;
        int VMOB_REWARD = 1;
        int IN_HOUSE_HS_BANNER = 2;
        int IN_HOUSE_HS_EMPTY = 3;
        int KODO_BANNER = 4;
        int TAX = 5;
        int MMR_GROUP = 8;
        int ERROR = 9;
        int CLR_NORMAL = 10;
        int CLR_REWARD = 11;
    }

    /**
     * String constants for sub-categories, checked by lint only; nothing in this class compares
     * against them directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            SubCategory.KODO, SubCategory.BREAKFAST, SubCategory.LUNCH, SubCategory.DELIVERY,
            SubCategory.DINNER, SubCategory.STAMP, SubCategory.MYCOUPON, SubCategory.HAPPY_MEAL,
            SubCategory.RECOMMENDED, SubCategory.REGULAR, SubCategory.SNACK,
    })

    public @interface SubCategory {
        String KODO = "Coupon_Type_KODO";
        String BREAKFAST = "breakfast";
        String LUNCH = "lunch";
        String DELIVERY = "delivery";
        String DINNER = "dinner";
        String STAMP = "stamp";
        String MYCOUPON = "mycoupon";
        // The same literal "hm" is what isHm looks for in the tags list.
        String HAPPY_MEAL = "hm";
        String RECOMMENDED = "recommended";
        String REGULAR = "regular";
        String SNACK = "snack";
    }

    public int getCouponId() {
        return couponId;
    }

    public CouponRedeemed getCouponRedeemed() {
        return couponRedeemed;
    }

    /**
     * Always returns a new list, empty when couponTags is null or empty, so callers can index or
     * change it without touching the Realm list. Example: stored tags "a" and "b" give ["a", "b"]
     * in the same order.
     */
    public List<String> getCouponTags() {
        List<String> result = new ArrayList<>();
        if (couponTags == null || couponTags.size() <= 0) {
            return result;
        }

        for (int i = 0; i < couponTags.size(); i++) {
            result.add(couponTags.get(i).getValue());
        }
        return result;
    }

    public Integer getCouponstate() {
        return couponstate;
    }

    public Integer getDailyEndTime() {
        return dailyEndTime;
    }

    public Integer getDailyStartTime() {
        return dailyStartTime;
    }

    public String getDaypart() {
        return daypart;
    }

    public String getDescription() {
        return description;
    }

    public String getDisclaimer() {
        if (this.disclaimer == null || this.disclaimer.isEmpty()) {
            return "";
        }
        // Only one leading U+200E left-to-right mark is removed from the returned text, and the
        // field itself is not changed. A
        // null or empty disclaimer gives "" and leaves the field as it is.
        if (this.disclaimer.startsWith("\u200e")) {
            // replaceFirst takes a regex, but the left-to-right mark has no special meaning in a
            // pattern, so it matches the one leading character checked just above.
            return this.disclaimer.replaceFirst("\u200e", "");
        }
        return this.disclaimer;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEnd_time_of_day() {
        return end_time_of_day;
    }

    public String getEnglishVideoTitle() {
        return englishVideoTitle;
    }

    public String getEnglishVideoUrl() {
        return englishVideoUrl;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public String getImageAltName() {
        return imageAltName;
    }

    public String getImageLarge() {
        // Null is turned into "" here and in getImageSmall, so getMMRImageUrl never returns null.
        return imageLarge == null ? "" : imageLarge;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageSmall() {
        return imageSmall == null ? "" : imageSmall;
    }

    public Boolean getIncludesDonation() {
        return includesDonation;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * An unset flag reads as false; the field is runtime-only, so a coupon loaded from Realm reads
     * false until setIsMMRCoupon is called.
     */
    public Boolean getIsMMRCoupon() {
        return isMMRCoupon != null ? isMMRCoupon : false;
    }

    /**
     * Using the generator as the item type means two coupons with the same generator share one row
     * layout in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return getCouponGenerator();
    }

    /***
     * true なら大きい画像、false なら小さい画像のURLを返す。
     */
    public String getMMRImageUrl(boolean poi) {

        // Returns the raw imageLarge or imageSmall value without going through ContentsManager,
        // unlike getImageUrl.
        if (poi) {
            return getImageLarge();
        } else {
            return getImageSmall();
        }
    }

    /**
     * The coupon's code on the handset's FeliCa chip, which FelicaManager writes for "My Tray". The
     * schema's migration 3 -> 4 dropped that field from the coupons, so no coupon of this version
     * has one.
     */
    public String getKazasuCode() {
        // Callers get null for every coupon and must handle it.
        return null;
    }

    public Integer getMax_quantity_per_purchase() {
        return max_quantity_per_purchase;
    }

    public String getMergedId() {
        return mergedId;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferTypeColor() {
        return offerTypeColor;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    /**
     * Null maps to false, so callers can unbox the result without a null check.
     */
    public Boolean getOutage() {
        return outage != null ? outage : false;
    }

    public String getPostPurchaseTag() {
        return postPurchaseTag == null ? "" : postPurchaseTag;
    }

    public String getProductCode() {
        return productCode;
    }

    public RealmList<RealmString> getProductCodes() {
        return productCodes;
    }

    public Boolean getReward() {
        return reward;
    }

    /**
     * Null maps to false, unlike getActive and getReward, which return the stored Boolean, null
     * included.
     */
    public Boolean getShowDiscountIcon() {
        return showDiscountIcon != null ? showDiscountIcon : false;
    }

    public String getSourceCouponId() {
        return sourceCouponId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStart_time_of_day() {
        return start_time_of_day;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getSubWeight() {
        return subWeight;
    }

    public String getSymbolAfterPrice() {
        return symbolAfterPrice;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideoExplanation() {
        return videoExplanation;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * True only for IN_HOUSE_HS_BANNER (2) and KODO_BANNER (4); IN_HOUSE_HS_EMPTY (3) is not
     * counted as a banner.
     */
    public boolean isBanner() {
        return getItemType() == CouponGenerator.IN_HOUSE_HS_BANNER || getItemType() ==
                CouponGenerator.KODO_BANNER;
    }

    /**
     * Exact, case-sensitive match of any entry in tags, not couponTags, against "hm".
     */
    public boolean isHm() {
        for (RealmString tag : getTags()) {
            if ("hm".equals(tag.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match of any entry in tags against "Coupon_Type_MOP_exclude".
     */
    public boolean isMopExclude() {
        for (RealmString tag : getTags()) {
            if ("Coupon_Type_MOP_exclude".equals(tag.getValue())) {
                return true;
            }
        }
        return false;
    }

    /****
     *
     * @return   タグにMOP_use_onlyが含まれる場合true
     */
    public boolean isMopUseOnly() {
        // Unlike the other tag checks this one ignores case, so "mop_use_only" or "MOP_USE_ONLY"
        // also give true.
        for (RealmString tag : getTags()) {
            if ("MOP_use_only".equalsIgnoreCase(tag.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only Gold and Silver count; Blue or a null color gives false, because equals is called on
     * the constant and returns false for null.
     */
    public boolean isOneTimeCoupon() {
        return OfferTypeColor.GOLD.equals(getOfferTypeColor()) || OfferTypeColor.SILVER.equals(
                getOfferTypeColor());
    }

    public boolean isStoreLimited() {
        // 地域/店舗限定は先頭のクーポンタグをcoupon_store_limitと比較して判別する
        List<String> couponTags = getCouponTags();
        // Only the first entry of couponTags is compared with the coupon_store_limit string
        // resource, so the same text at any later position gives false; an empty list gives false
        // without touching the resource.
        if (couponTags.size() > 0 && couponTags.get(0).equals(MopUtil.INSTANCE.getString(R.string.coupon_store_limit))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exact match of "wmop_stamp" in tags; a true result makes getImageUrl skip the generator
     * switch and return imageName unchanged.
     */
    public boolean isWmopStamp() {
        for (RealmString tag : getTags()) {
            if ("wmop_stamp".equals(tag.getValue())) {
                return true;
            }
        }
        return false;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setClosestStore(Store closestStore) {
        this.closestStore = closestStore;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Changes the item type, the banner check and the image address branch together, since all
     * three read this one value.
     */
    public void setCouponGenerator(final int couponGenerator) {
        this.couponGenerator = couponGenerator;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponRedeemed(CouponRedeemed couponRedeemed) {
        this.couponRedeemed = couponRedeemed;
    }

    /**
     * Replaces the stored tags in place rather than swapping in a new list, so the existing Realm
     * list object is kept when there is one.
     */
    public void setCouponTags(List<String> couponTags) {
        // Clear previous.
        if (this.couponTags == null) {
            this.couponTags = new RealmList<>();
        }
        // Clearing before the null check means a null argument leaves an empty list, not the old
        // tags.
        this.couponTags.clear();
        if (couponTags == null) {
            return;
        }
        for (String tag : couponTags) {
            // Null and empty strings are dropped. Example: ["a", "", null, "b"] stores "a" and
            // "b".
            if (!TextUtils.isEmpty(tag)) {
                RealmString value = new RealmString();
                value.setValue(tag);
                this.couponTags.add(value);
            }
        }
    }

    public void setCouponstate(Integer couponstate) {
        this.couponstate = couponstate;
    }

    public void setDailyEndTime(Integer dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(Integer dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public void setDaypart(String daypart) {
        this.daypart = daypart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEnd_time_of_day(String end_time_of_day) {
        this.end_time_of_day = end_time_of_day;
    }

    public void setEnglishVideoTitle(String englishVideoTitle) {
        this.englishVideoTitle = englishVideoTitle;
    }

    public void setEnglishVideoUrl(String englishVideoUrl) {
        this.englishVideoUrl = englishVideoUrl;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

    public void setImageAltName(String imageAltName) {
        this.imageAltName = imageAltName;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setIncludesDonation(Boolean includesDonation) {
        this.includesDonation = includesDonation;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setIsMMRCoupon(Boolean MMRCoupon) {
        isMMRCoupon = MMRCoupon;
    }

    public void setMax_quantity_per_purchase(Integer max_quantity_per_purchase) {
        this.max_quantity_per_purchase = max_quantity_per_purchase;
    }

    public void setMergedId(String mergedId) {
        this.mergedId = mergedId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setOfferTypeColor(String offerTypeColor) {
        this.offerTypeColor = offerTypeColor;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setOutage(Boolean outage) {
        this.outage = outage;
    }

    public void setPostPurchaseTag(String postPurchaseTag) {
        this.postPurchaseTag = postPurchaseTag;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductCodes(RealmList<RealmString> productCodes) {
        this.productCodes = productCodes;
    }

    public void setReward(Boolean reward) {
        this.reward = reward;
    }

    public void setShowDiscountIcon(Boolean showDiscountIcon) {
        this.showDiscountIcon = showDiscountIcon;
    }

    public void setSourceCouponId(String sourceCouponId) {
        this.sourceCouponId = sourceCouponId;
    }

    public void setStartDate(Date startDate) {

        this.startDate = startDate;
    }

    public void setStart_time_of_day(String start_time_of_day) {
        this.start_time_of_day = start_time_of_day;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubWeight(Integer subWeight) {
        this.subWeight = subWeight;
    }

    public void setSymbolAfterPrice(String symbolAfterPrice) {
        this.symbolAfterPrice = symbolAfterPrice;
    }

    public void setTags(RealmList<RealmString> tags) {
        this.tags = tags;
    }

    /**
     * Builds a fresh RealmList and hands it to setTags, so the old list is replaced, not cleared;
     * unlike setCouponTags, empty strings are kept as tags.
     */
    public void setTagsAsList(Map<String, ContentTag> contentTags, List<String> tags) {
        RealmList<RealmString> newList = new RealmList<>();
        for (String tag : tags) {
            RealmString newItem = new RealmString();
            newItem.setValue(tag);
            newList.add(newItem);
        }
        setTags(newList);
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo1(String video1) {
        this.video1 = video1;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }

    public void setVideoExplanation(String videoExplanation) {
        this.videoExplanation = videoExplanation;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /*
     * コンテンツID
     */

    protected String video1;

    /*
     * コンテンツID
     */
    protected String video2;

    /**
     * Only GOLD and SILVER make isOneTimeCoupon return true; the comparison is case-sensitive, so
     * "gold" does not count.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(
            {OfferTypeColor.GOLD, OfferTypeColor.SILVER, OfferTypeColor.BLUE}
    )
    public @interface OfferTypeColor {
        String GOLD = "Gold";
        String SILVER = "Silver";
        String BLUE = "Blue";
    }


    /**
     * The couponstate field is a nullable Integer and is not marked with this annotation, so lint
     * does not check the values stored in it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CouponState.Normal, CouponState.Disabled, CouponState.Requested,
            CouponState.RequestFailed, CouponState.Activated, CouponState.Used,
    })
    public @interface CouponState {
        int Normal = 0;
        int Disabled = 1;
        int Requested = 2;
        int RequestFailed = 3;
        int Activated = 4;
        int Used = 5;
    }

    // クーポンGenerator
    @CouponGenerator
    protected int couponGenerator;
}
