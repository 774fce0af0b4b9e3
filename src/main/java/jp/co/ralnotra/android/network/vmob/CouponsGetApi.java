/*
 * Fetches the offer list from the VMob offers manager and turns each Offer into a Coupon.
 * getObjects builds an OfferSearchCriteria paged by getLimitPerCall and getOffset. The criteria
 * exclude offers tagged kazasu_content, sort by weight in descending order, ignore daily time
 * windows and request a fixed set of fields. Results pass straight to the callback. A maintenance
 * error is reported as a failure, and any other failure as an empty success. convertObject wraps
 * each Offer, together with the call argument, in Coupon4Vmob.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.OfferSearchCriteria;
import co.braviria.sdk.content.offer.model.OfferSortCriteria;
import co.braviria.sdk.content.offer.model.OfferSortOrder;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.network.vmob.model.Coupon4Vmob;
import jp.co.ralnotra.android.network.vmob.model.CouponsGetCallArg;

public class CouponsGetApi extends CouponBaseApi<CouponsGetApi, Coupon, Offer, CouponsGetCallArg> {
	/**
	 * シングルトンのインスタンス
	 */
	private static CouponsGetApi _instance = null;

	/**
	 * API呼び出しを同時に1件に制限するセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンインスタンスの取得
	 */
	public static CouponsGetApi getInstance() {
		if (_instance == null) {
			_instance = new CouponsGetApi();
		}

		return _instance;
	}

	@Override
	protected void getObjects(final ResultCallback<List<Offer>> resultCallback) {
		super.getObjects(resultCallback);
		OfferSearchCriteria.Builder CRIT_BUILDER = new OfferSearchCriteria.Builder();

		/* オファー一覧の取得条件 */
		CRIT_BUILDER.setLimitAndOffset(getLimitPerCall(), getOffset())
				// kazasu_contentタグの付いたものは除外する
				.setTagsFilterExpression("(NOT kazasu_content)")
				.setRankedSearch(false)
				.setSortCriteria(OfferSortCriteria.WEIGHT)
				.setSortDirection(OfferSortOrder.DESCENDING)
				.setIgnoreDailyTimeFilter(true)
				.setFields(Offer.Field.ID,
						Offer.Field.TITLE,
						Offer.Field.DESCRIPTION,
						Offer.Field.TERMS_AND_CONDITIONS,
						Offer.Field.START_DATE,
						Offer.Field.END_DATE,
						Offer.Field.IMAGE,
						Offer.Field.TAGS,
						Offer.Field.POSITION_IN_LIST,
						Offer.Field.EXTENDED_DATA,
						Offer.Field.DAILY_START_TIME,
						Offer.Field.DAILY_END_TIME,
						Offer.Field.DAYS_OF_WEEK_AVAILABLE,
						Offer.Field.WEIGHT,
						Offer.Field.IS_REWARD,
						Offer.Field.REDEMPTION_COUNT,
						Offer.Field.INSTANCE_ID,
						Offer.Field.IS_REPEATABLE,
						Offer.Field.REPEAT_DAYS_NUM)
		; // CRIT_BUILDER

		// VMob経由でAPIを呼び出す
		VMob.getInstance().getOffersManager()
				.getOffers(CRIT_BUILDER.create(), new ResultCallback<List<Offer>>() {
					@Override
					public void onSuccess(List<Offer> result) {
						// A null callback is tolerated; the result is dropped instead of causing
						// an exception.
						ResultCallback cb = resultCallback;
						if(null != cb) cb.onSuccess(result);
					}

					@Override
					public void onFailure(final VMobException exception) {

						// メンテナンス中の場合はエラーコールバックを返す
						if(exception instanceof ServerApiException
								&& ((ServerApiException)exception).getError() == ServerError.MAINTENANCE) {
							ResultCallback cb = resultCallback;
							if(null != cb) cb.onFailure(exception);
							return;
						}
						// それ以外のエラーは空のリストで成功扱いにする
						List<Offer> outputObject = new ArrayList<Offer>();
						ResultCallback cb = resultCallback;
						if(null != cb) cb.onSuccess(outputObject);
					}
				});
	}

	@Override
	protected int getLimitPerCall() {
		// Both arguments are 300; what each one means is decided by the base class helper.
		return getLimitPerCall(300, 300);
	}

	@Override
	protected int getTotalLimit() {
		return getTotalLimit(getLimitPerCall());
	}

	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}

	@Override
	protected CouponsGetApi createInstance() {
		return new CouponsGetApi();
	}

	@Override
	protected Coupon convertObject(Offer input) {
		// Coupon4Vmobでラップし、クーポンに変換して返す
		return new Coupon4Vmob(input, getCallApiArg()).getCoupon();
	}
	@Override
	protected Semaphore getSemaphore() {
		return _callMutex;
	}
}
