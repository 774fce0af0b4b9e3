/*
 * Builds the display model for one reward coupon on a loyalty card. The main constructor copies
 * ids and titles from a Coupon, reads optional asset names and a tag suffix from the coupon's
 * extended-data JSON, and then classifies the coupon's tags into a reward type and tag string. The
 * placeholder constructor keeps only the ids and marks the reward unknown. After a coupon is
 * classified, an optional UpdateRewardTypeListener is called with the object and its card position
 * and can use the public setters before the constructor returns. getResultColor turns the colour
 * string or reward type into a colour int.
 */
package jp.co.ralnotra.android.view.instantWin.model;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.network.common.ContentsManager;

public class RewordCoupon {
    /**
     * Receives the object being built, its Coupon, and the position and last-on-page flag its
     * creator passed in; Rewords passes the card's index in its list as the position.
     */
    public interface UpdateRewardTypeListener {
        void updateRewardType(@NonNull RewordCoupon rewordCoupon, @NonNull Coupon coupon, int offsetRewordCardsPerPage, boolean isLastCard);
    }

    @IntDef({
            RewardType.Reward_HighValue,
            RewardType.Reward_Value,
            RewardType.Reward_Coupon,
            RewardType.Reward_None,
            RewardType.Reward_Unknown
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RewardType {
        int Reward_HighValue = 1000;
        int Reward_Value = 100;
        int Reward_Coupon = 10;
        int Reward_None = 0;
        int Reward_Unknown = -1;
    }

    /**
     * Each string equals its constant's name and is matched exactly, case included, against the
     * coupon's tag values.
     */
    @StringDef({
            RewardTag.Reward_HighValue,
            RewardTag.Reward_Value,
            RewardTag.Reward_Coupon,
            RewardTag.Reward_None,
            RewardTag.Reward_Unknown
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RewardTag {
        String Reward_HighValue = "Reward_HighValue";
        String Reward_Value = "Reward_Value";
        String Reward_Coupon = "Reward_Coupon";
        String Reward_None = "Reward_None";
        String Reward_Unknown = "Reward_Unknown";
    }

    protected int id;
    protected int loyaltyCardId;
    protected String title;
    /**
     * banner, bannerUrl and infoUrl are not set by either constructor; they only change through
     * their setters.
     */
    protected String banner;
    protected String bannerUrl;
    protected String infoUrl;
    protected String imageAltName;
    protected String winTag;
    /**
     * Holds one of the RewardType values after either tag-reading constructor; the no-argument
     * constructor leaves 0, which equals Reward_None.
     */
    protected int rewardType;
    protected String assetsHeaderImageName;
    protected String assetsFooterImageName;
    protected String assetsDescImageName;
    protected String color;
    protected String shareUrl;
    protected String rewordTag;
    protected String offerId;
    protected String wallpaper;
    /**
     * After the main constructor this is rewordTag followed by the optional suffix; after the
     * placeholder constructor it stays null.
     */
    protected String rewordTagExt;

    public RewordCoupon() {

    }

    /**
     * Order matters: the extended data is read first so the listener can see the asset fields, and
     * the tag suffix is prefixed last.
     */
    public RewordCoupon(@NonNull LoyaltyCard loyaltyCard, @NonNull Coupon coupon, int offsetRewordCardsPerPage, boolean isLastCard, UpdateRewardTypeListener updateRewardTypeListener) {
        id = coupon.getCouponId();
        loyaltyCardId = loyaltyCard.getId();
        title = coupon.getTitle();
        imageAltName = coupon.getImageAltName();

        // Parses into a map of plain objects, so a JSON number such as 5 arrives as the Double 5.0
        // and its toString gives "5.0".
        Gson gson = new Gson();
        // If the extended data is null, malformed or not a JSON object, the exception is swallowed
        // and every field read below stays null, including rewordTagExt.
        try {
            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
            Map<String, Object> extendedData = gson.fromJson(coupon.getExtendedData(), type);
            if (extendedData.containsKey("WinTAG")) {
                winTag = extendedData.get("WinTAG").toString();
            }
            if (extendedData.containsKey("footer")) {
                assetsFooterImageName = extendedData.get("footer").toString();
            }
            if (extendedData.containsKey("desc")) {
                assetsDescImageName = extendedData.get("desc").toString();
            }
            if (extendedData.containsKey("header")) {
                assetsHeaderImageName = extendedData.get("header").toString();
            }
            if (extendedData.containsKey("color")) {
                color = extendedData.get("color").toString();
            }
            if (extendedData.containsKey("shareUrl")) {
                shareUrl = extendedData.get("shareUrl").toString();
            }
            if (extendedData.containsKey("offerId")) {
                offerId = extendedData.get("offerId").toString();
            }
            if (extendedData.containsKey("wallpaper")) {
                wallpaper = extendedData.get("wallpaper").toString();
            }
            // A missing tagSuffix becomes an empty string so the later concatenation yields just
            // the tag.
            if (extendedData.containsKey("tagSuffix")) {
                rewordTagExt = extendedData.get("tagSuffix").toString();
            } else {
                rewordTagExt = "";
            }
        } catch (Exception e) {

        }

        // The listener runs inside this call, before the next line, so within the callback
        // rewordTagExt still holds only the suffix.
        updateRewardType(coupon, offsetRewordCardsPerPage, isLastCard, updateRewardTypeListener);
        // Example: tag Reward_Coupon with tagSuffix "_x" gives "Reward_Coupon_x"; with no
        // tagSuffix, or after a swallowed parse failure, the result is "Reward_Coupon".
        rewordTagExt = rewordTag + (rewordTagExt != null ? rewordTagExt : "");
    }

    /**
     * With no Coupon, title, assets and colour stay null, the type becomes Reward_Unknown, and the
     * listener is not called because updateRewardType returns before reaching it.
     */
    public RewordCoupon(@NonNull LoyaltyCard loyaltyCard, int id, int offsetRewordCardsPerPage, boolean isLastCard, UpdateRewardTypeListener updateRewardTypeListener) {
        this.id = id;
        this.loyaltyCardId = loyaltyCard.getId();

        updateRewardType(null, offsetRewordCardsPerPage, isLastCard, updateRewardTypeListener);
    }

    /**
     * Classifies by the highest tier tag present: tags {Reward_Coupon, Reward_Value} give
     * Reward_Value (100). No matching tag, including an empty tag list, gives Reward_None.
     */
    private void updateRewardType(Coupon coupon, int offsetRewordCardsPerPage, boolean isLastCard, UpdateRewardTypeListener updateRewardTypeListener) {
        if (coupon == null) {
            rewardType = RewardType.Reward_Unknown;
            rewordTag = RewardTag.Reward_Unknown;
            return;
        }
        else {
            // Collecting tag values into map keys collapses duplicate tags and makes each tier
            // check a single key lookup.
            Map<String, Boolean> tagMap = new HashMap<>();
            for (RealmString tag : coupon.getTags()) {
                tagMap.put(tag.getValue(), true);
            }

            if (tagMap.containsKey(RewardTag.Reward_HighValue)) {
                rewardType = RewardType.Reward_HighValue;
                rewordTag = RewardTag.Reward_HighValue;
            } else if (tagMap.containsKey(RewardTag.Reward_Value)) {
                rewardType = RewardType.Reward_Value;
                rewordTag = RewardTag.Reward_Value;
            } else if (tagMap.containsKey(RewardTag.Reward_Coupon)) {
                rewardType = RewardType.Reward_Coupon;
                rewordTag = RewardTag.Reward_Coupon;
            } else {
                rewardType = RewardType.Reward_None;
                rewordTag = RewardTag.Reward_None;
            }
        }
        // Only reached for a non-null coupon, after rewardType and rewordTag are set, so the
        // listener sees the final classification and may override it through setters.
        if (updateRewardTypeListener != null) {
            updateRewardTypeListener.updateRewardType(this, coupon, offsetRewordCardsPerPage, isLastCard);
        }
    }

    public String getAssetsDescImageName() {
        return assetsDescImageName;
    }

    public String getAssetsFooterImageName() {
        return assetsFooterImageName;
    }

    public String getAssetsHeaderImageName() {
        return assetsHeaderImageName;
    }

    public int getId() {
        return id;
    }

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getImageAltName() {
        return imageAltName;
    }

    /**
     * Passes the stored alt image name and the requested size to ContentsManager; on a placeholder
     * that name is null.
     */
    public String getAlternativeImageUrl(Integer width, Integer height) {
        return ContentsManager.getPngImageUrl(getImageAltName(), width, height);
    }

    public String getWinTag() {
        return winTag;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getColor() {
        return color;
    }

    @ColorInt
    public int getResultColor(@ColorRes int rewardHighValueColor, @ColorRes int rewardZeroColor, @ColorRes int unknown) {
        int colorInt = 0;
        if (color != null && !color.isEmpty()) {
            colorInt = Color.parseColor(color);
        } else {
            int colorRes = rewardHighValueColor;
            switch (rewardType) {
                case RewardType.Reward_None:
                    colorRes = rewardZeroColor;
                    break;
                case RewardType.Reward_Unknown:
                    colorRes = unknown;
                    break;
            }
            colorInt = ContextCompat.getColor(MyApplication.getContext(), colorRes);
        }
        return colorInt;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRewordTag() {
        return rewordTag;
    }

    public String getRewordTagExt() {
        return rewordTagExt;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setAssetsDescImageName(String assetsDescImageName) {
        this.assetsDescImageName = assetsDescImageName;
    }

    public void setAssetsFooterImageName(String assetsFooterImageName) {
        this.assetsFooterImageName = assetsFooterImageName;
    }

    public void setAssetsHeaderImageName(String assetsHeaderImageName) {
        this.assetsHeaderImageName = assetsHeaderImageName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setImageAltName(String imageAltName) {
        this.imageAltName = imageAltName;
    }

    public void setWinTag(String winTag) {
        this.winTag = winTag;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setRewordTag(String rewordTag) {
        this.rewordTag = rewordTag;
    }

    public void setRewordTagExt(String rewordTagExt) {
        this.rewordTagExt = rewordTagExt;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }
}
