/*
 * Moves records from the PrefsBase-backed preference stores into DatabaseManager collections. Each
 * takeover method reads all ids from one store's singleton and returns early when there are none.
 * Otherwise it converts the items, saves them and then deletes the source entries, so an emptied
 * store is skipped on later runs. doTakeoverDatabase runs the redeemed, favorite and timer steps
 * in that order. dummeyDataRedeem seeds one redeemed and one favorite record, migrates them and
 * logs what the database then holds.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import co.braviria.sdk.content.offer.model.Offer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.Favorite;
import jp.co.ralnotra.android.network.vmob.model.Coupon4Vmob;
import jp.co.ralnotra.android.util.Logger;

/**
 * 旧SharedPreferencesデータをCollectionDBにすべて移行する
 */
public class TakeoverDatabaseUtil {
	/**引換済みリスト*/
	private static void CouponRedeemedTakeover (){
		RedeemPrefs mRedeemPrefs;
		mRedeemPrefs = RedeemPrefs.getInstance(MyApplication.getContext());
		List<String> redeemDataIdList = mRedeemPrefs.getAllItemIds();
        // The size test is true only for an empty list.
        if (redeemDataIdList ==null || !(1<= redeemDataIdList.size())){
            return;
        }
		List<CouponRedeemed> couponRedeemedList = new ArrayList<>();
		for (String id : redeemDataIdList) {
			RedeemData redeemData = mRedeemPrefs.get(id);
			// Offer ids must parse as ints; a non-numeric id throws NumberFormatException and
			// stops the migration before anything is saved.
			final int couponId = Integer.parseInt(redeemData.getOfferId());
			CouponRedeemed redeemed = new CouponRedeemed();
			redeemed.setRedeemedId(couponId);
			redeemed.setCouponGenerator(0);
			// The merged id pairs generator 0 with the coupon id, e.g. offer "100" becomes
			// "0:100".
			redeemed.setMergedId(String.format(Locale.ENGLISH, "%d:%d", 0, couponId));
			redeemed.setCouponId(couponId);
			redeemed.setRedemptionText(redeemData.getRedeemText());
			redeemed.setOrderNumber(1);
			couponRedeemedList.add(redeemed);
		}
		// Saving happens before removal, so if save throws, the preference entries remain for a
		// later run.
		DatabaseManager.save(CouponRedeemed.class, couponRedeemedList);
		mRedeemPrefs.removeItems(redeemDataIdList);
	}

    private static void CouponTakeover(){
        CouponCachePrefs mCouponCachePrefs;
        mCouponCachePrefs = CouponCachePrefs.getInstance(MyApplication.getContext());
        List<String> couponCachelist = mCouponCachePrefs.getAllItemIds();
        if (couponCachelist == null || !(1<= couponCachelist.size())){
            return;
        }
        List<Coupon> updateList = new ArrayList<>();
        for(String id :couponCachelist){
            Offer offer = mCouponCachePrefs.get(id);
            // Each cached Offer is converted through Coupon4Vmob with a null second argument.
            Coupon vcoupon = new Coupon4Vmob(offer, null).getCoupon();
            updateList.add(vcoupon);
        }
        DatabaseManager.save(Coupon.class, updateList);
        mCouponCachePrefs.removeItems(couponCachelist);
    }

	/**お気に入りリスト*/
	private static void FavoriteTakeover (){
		FavoritePrefs mFavoritePrefs;
		mFavoritePrefs = FavoritePrefs.getInstance(MyApplication.getContext());
		List<String> favoriteIdList = mFavoritePrefs.getAllItemIds();
        if (favoriteIdList == null || !(1<= favoriteIdList.size())){
            return;
        }
        List<Favorite> favoriteList = new ArrayList<>();
        for (String id : favoriteIdList) {
            // Only the stored id is used and the record's favorite flag is not read, so every
            // stored id becomes a Favorite, e.g. "120" gives merged id "0:120".
            final int favoId = Integer.parseInt(id);
            Favorite favorite = new Favorite();
            favorite.setMergedId(String.format(Locale.ENGLISH, "%d:%d", 0, favoId));
            favoriteList.add(favorite);
        }
        DatabaseManager.save(Favorite.class, favoriteList);
		mFavoritePrefs.removeItems(favoriteIdList);
	}
    
    /**クーポンタイマー*/
    private static void TimerTakeover (){
        ClaimTimePrefs mClaimTimePrefs;
        mClaimTimePrefs = ClaimTimePrefs.getInstance(MyApplication.getContext());
        // ClaimTimePrefs holds at most one value, so this list is non-empty only when a timer was
        // stored; the stored time itself is not read.
        List<String> timerIdList = mClaimTimePrefs.getAllItemIds();
        if (timerIdList == null || !(1<= timerIdList.size())){
            return;
        }
        CouponJob.initAndSaveCouponExpireTime();
        // clear drops every claimTimeData-prefixed key rather than removing entries by id.
        mClaimTimePrefs.clear();
    }

    public static void doTakeoverDatabase() {
		CouponRedeemedTakeover();
		FavoriteTakeover();
        TimerTakeover();
	}

    public static void dummeyDataRedeem(){
		RedeemPrefs mRedeemPrefs;
		mRedeemPrefs = RedeemPrefs.getInstance(MyApplication.getContext());
		RedeemData data = new RedeemData();
		data.setOfferId("100");
		data.setRedeemText("test100");
		mRedeemPrefs.put(data);
		// Reads back from the in-memory map, which put filled before writing to the file.
		Logger.debug("data挿入", "mRedeemPrefs" + mRedeemPrefs.get("100").getOfferId());


		FavoritePrefs mFavoritePrefs;
		mFavoritePrefs = FavoritePrefs.getInstance(MyApplication.getContext());
		FavoriteData favodata2 = new FavoriteData("120", true);
		mFavoritePrefs.put(favodata2);
		Logger.debug("data挿入", "favodata2" + mFavoritePrefs.get("120").mId);

		// Runs favorites before redeemed, the reverse of doTakeoverDatabase, then loads both
		// collections to log their merged ids.
		FavoriteTakeover();
		CouponRedeemedTakeover();
		List<CouponRedeemed> couponRedeemedList = DatabaseManager.load(CouponRedeemed.class);
		for (CouponRedeemed list : couponRedeemedList) {
			Logger.debug("data挿入", "couponRedeemedList" + list.getMergedId());
		}
		List<Favorite> favoriteList = DatabaseManager.load(Favorite.class);
		for (Favorite list : favoriteList) {
			Logger.debug("dataget", "Favorite" + list.getMergedId());
		}
	}
}
