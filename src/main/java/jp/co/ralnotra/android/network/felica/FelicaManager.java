/*
 * Coordinates FeliCa chip work: initializing or deleting the chip, and rewriting the coupon list
 * stored on it. readFelica reads chip info through RawFelicaManager, then VMobFelicaAuthUrl asks
 * VMobFeliCaManager for a connect URL, retrying on timeouts. formatFelica then runs the chip
 * network request, syncs the user config and updates the consumer before telling the listener, and
 * starts an inquiry call beside that. refreshFelica reads the chip's coupons, merges them with the
 * caller's coupons and one selected coupon, cleans or writes the chip, and reads it back. The
 * FeliCa id and the inited flag are shared through the preference user config.
 */
package jp.co.ralnotra.android.network.felica;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.exception.FelicaAccessException;
import jp.co.ralnotra.android.network.common.exception.FelicaGetAuthUrlException;
import jp.co.ralnotra.android.network.common.exception.FelicaToManyCouponException;
import jp.co.ralnotra.android.network.common.model.FelicaCouponModel;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.felica.migration.felica.RawFelicaManager;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.migration.felica.model.SimpleResponse;
import jp.co.ralnotra.android.network.felica.migration.vmob.VMobFeliCaManager;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.TimeoutError;
import jp.co.ralnotra.android.network.felica.model.FelicaAuthResponse;
import jp.co.ralnotra.android.network.felica.model.FelicaInqueryResponse;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.coupon.CouponLogEvent;

public class FelicaManager {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static FelicaManager _instance = null;

	public static FelicaManager getInstance() {
		if (_instance == null) {
			_instance = new FelicaManager();
		}
		return _instance;
	}

	private FelicaManager() {

	}

	/**
	 * Read-modify-write of the whole stored user config, so only the FeliCa id changes.
	 */
	private void setFelicaId(String felicaId) {
		JapanUserModel userConfig = ContentsManager.Preference.getUserConfig();
		userConfig.setFelicaId(felicaId);
		ContentsManager.Preference.setUserConfig(userConfig);
	}

	/**
	 * Falls back to a fixed default id when none is stored, so callers always get a non-null
	 * value.
	 */
	private String getFelicaId() {
		JapanUserModel userConfig = ContentsManager.Preference.getUserConfig();
		String felicaId = userConfig.getFelicaId();
		if (felicaId == null) {
			felicaId = "0000000000";
		}
		return felicaId;
	}

	public void setFelicaInited(boolean b) {
		ContentsManager.Preference.setFelicaInited(b);
	}

	private boolean isFelicaSupported() {
		ContentsManager.getApplicationContext();
		return MyApplication.isFelicaSupported();
	}

	private RawFelicaManager getNativeFeliCaManagerInstance() {
		return RawFelicaManager.getInstance(ContentsManager.getApplicationContext());
	}

	private VMobFeliCaManager getVMobFeliCaManagerInstance() {
		return VMobFeliCaManager.getInstance();
	}

	/**
	 * doInit true initializes the chip and false deletes it (deleteFelica passes false). On
	 * devices without FeliCa support the listener succeeds at once, synchronously. A failed chip
	 * read reaches the listener wrapped in FelicaAccessException.
	 */
	public void readFelica(final boolean doInit, final ApiResultCallback<SimpleResponse> listener) {
		if (isFelicaSupported()) {
			RawFelicaManager feliCaManager = getNativeFeliCaManagerInstance();
			feliCaManager.readFelicaInfo(new ApiResultCallback<FelicaResult>() {

				@Override
				public void onSuccess(FelicaResult data) {
					// RawFeliCa 読み取り成功
					getNativeFeliCaManagerInstance().setFelicaModel(data.getFelicaModels());
					Logger.error("FeliCa", "doCallApi.");
					// The constructor starts the request immediately; the object itself is not
					// kept.
					new VMobFelicaAuthUrl(doInit, data.getFelicaModels(), listener);
				}

				@Override
				public void onFailure(Exception e) {
					// RawFeliCa 読み取り失敗
					Logger.error(FelicaManager.this.getClass().getSimpleName(), "readFelicaInfo.NOOP(Exception)!!", e);
					listener.onFailure(new FelicaAccessException(e.getMessage(), e));
				}

			});
			return; // 非同期なのでここで抜ける

		}
		// FeliCa対応してない場合は成功コールバック呼ぶ
		listener.onSuccess(new SimpleResponse(true, "yo where not suppose to init the chip or delete"));
	}

	/**
	 * Each instance holds its own retry budget, so every readFelica call gets a fresh count.
	 */
	private class VMobFelicaAuthUrl {

		/**
		 * Field initializers run before the constructor body, so the count is set before the first
		 * call. Starting at 5 and retrying while it is above 1 allows five calls in all: failures
		 * drop it to 4, 3, 2 and 1, and the fifth failure is reported.
		 */
		private int _retryCount = getRetryMax();

		public VMobFelicaAuthUrl(boolean init, FelicaModel felicaModels, ApiResultCallback<SimpleResponse> listener) {
			doCallApi(init, felicaModels, listener);
		}

		protected int getRetryMax() {
			return 5;
		}

		private void doCallApi(final boolean init, final FelicaModel felicaModels, final ApiResultCallback<SimpleResponse> listener) {

			Logger.error("FeliCa", "VMobFelicaAuthUrl");
			ContentsManager.logEvent("FeliCa - " + (init ? "initialization" : "elimination"), null);

			VMobFeliCaManager feliCaManager = getVMobFeliCaManagerInstance();
			feliCaManager.getFelicaAuthUrl(init, felicaModels.getIDm(), felicaModels.getICCode(), felicaModels.getContainer(), new ApiResultCallback<FelicaAuthResponse>() {

				@Override
				public void onSuccess(FelicaAuthResponse data) {
					ContentsManager.logEvent("FeliCa - " + (init ? "initialization" : "elimination") + " completed", null);
					// The member id is stored in preferences and on the model before formatting,
					// so later getFelicaId calls and the chip request both use it.
					setFelicaId(data.getMemberId());
					felicaModels.setUserId(data.getMemberId());
					formatFelica(init, data, felicaModels, listener);
				}

				@Override
				public void onFailure(Exception e) {
					// Only TimeoutError is retried. Any other error fails at once, without using
					// up the remaining count.
					if ((e instanceof TimeoutError) && _retryCount > 1) {
						_retryCount--;
						Logger.error("FeliCa", "getInitUrlMain.onFailure(" + _retryCount + ") retry");
						ContentsManager.logEvent("FeliCa - " + (init ? "initialization" : "elimination") + " retry", null);
						doCallApi(init, felicaModels, listener);
					} else {
						ContentsManager.logEvent("FeliCa - " + (init ? "initialization" : "elimination") + " failure", null);
						if (listener != null) {
							Logger.error(FelicaManager.this.getClass().getSimpleName(), "getFelicaAuthUrl.NOOP(Exception)!!", e);
							listener.onFailure(new FelicaGetAuthUrlException(e));
						}
					}
				}
			});
		}
	}

	/**
	 * A null or empty connect URL fails with FelicaGetAuthUrlException and never touches the chip.
	 * Mode 0 is passed for init and 1 for delete.
	 */
	private void formatFelica(final boolean init, final FelicaAuthResponse response, final FelicaModel model, final ApiResultCallback<SimpleResponse> listener) {
		Logger.error("FeliCa", "formatFelica");
		if (!TextUtils.isEmpty(response.getConnectUrl())) {

			// チップ初期化・削除
			RawFelicaManager feliCaManager = getNativeFeliCaManagerInstance();
			feliCaManager.requestFelicaNetwork(response.getConnectUrl(), model, init ? 0 : 1, new ApiResultCallback<FelicaResult>() {

				@Override
				public void onSuccess(FelicaResult data) {
					// 成功
					setFelicaInited(init);
					// The listener's success or failure comes from updateConsumer, which runs only
					// after the user config sync reports success.
					ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
						@Override
						public void onSuccess(JapanUserModel data) {
							ContentsManager.updateConsumer(true, data, new ApiResultCallback<JapanUserModel>() {
								@Override
								public void onSuccess(JapanUserModel data) {
									listener.onSuccess(new SimpleResponse(true, "success init"));
								}

								@Override
								public void onFailure(Exception e) {
									Logger.error("FeliCa", "init felica fail!");
									listener.onFailure(new FelicaAccessException(e.getMessage(), e));
								}
							});
						}
					});

					// The inquiry runs alongside the sync. Its outcome is only logged and never
					// reaches the listener.
					VMobInqueryFelicaAfter inqueryFelica = new VMobInqueryFelicaAfter(response);
					// After an init, the coupons on the chip are cleared. Both outcomes of the
					// clean are ignored.
					if (init) {
						RawFelicaManager manager = getNativeFeliCaManagerInstance();
						manager.cleanFelicaCoupon(new ApiResultCallback<FelicaResult>() {
							@Override
							public void onSuccess(FelicaResult data) {
							}

							@Override
							public void onFailure(Exception e) {
							}
						});
					}
				}

				@Override
				public void onFailure(Exception e) {
					// 失敗
					Logger.error("FeliCa", "init felica fail!");
					// A chip network failure skips the sync, the inquiry and the coupon clean.
					listener.onFailure(new FelicaAccessException(e.getMessage(), e));
				}
			});
		} else {
			// 接続URLが空
			listener.onFailure(new FelicaGetAuthUrlException("error init no surl"));
		}
	}

	/**
	 * Uses the same five-call timeout retry as VMobFelicaAuthUrl, but a final failure is only
	 * logged.
	 */
	private class VMobInqueryFelicaAfter {

		private int _retryCount = getRetryMax();

		public VMobInqueryFelicaAfter(FelicaAuthResponse result) {
			doCallApi(result);
		}

		protected int getRetryMax() {
			return 5;
		}

		private void doCallApi(final FelicaAuthResponse result) {
			Logger.error("FeliCa", "VMobInqueryFelicaAfter");
			ContentsManager.logEvent("FeliCa - inquiry", null);

			VMobFeliCaManager feliCaManager = getVMobFeliCaManagerInstance();
			// The transaction id and query id come from the auth response returned by
			// getFelicaAuthUrl.
			feliCaManager.felicaInquiry(result.getTrnid(), result.getQueryid(), new ApiResultCallback<FelicaInqueryResponse>() {

				@Override
				public void onSuccess(FelicaInqueryResponse data) {
					ContentsManager.logEvent("FeliCa - inquiry completed", null);
				}

				@Override
				public void onFailure(Exception e) {
					if ((e instanceof TimeoutError) && _retryCount > 1) {
						_retryCount--;
						Logger.error("FeliCa", "getInitUrlMain.onFailure(" + _retryCount + ") retry");
						ContentsManager.logEvent("FeliCa - inquiry retry", null);
						doCallApi(result);
					} else {
						ContentsManager.logEvent("FeliCa - inquiry failure", null);
					}
				}
			});
		}
	}

	public void reCheckFelicaSupport(ApiResultCallback<FelicaResult> callback) {
		getNativeFeliCaManagerInstance().reCheckFelicaSupport(callback);
	}

	public void deleteFelica(ApiResultCallback<SimpleResponse> listener) {
		readFelica(false, listener);
	}

	/**
	 * Null-tolerant, because refreshFelica may be called without a callback.
	 */
	private void invokeResultSuccessCallback(ApiResultCallback<FelicaResult> resultCallback, FelicaResult felicaResult) {
		if (resultCallback != null) {
			resultCallback.onSuccess(felicaResult);
		}
	}

	private void invokeResultFailureCallback(ApiResultCallback<FelicaResult> resultCallback, Exception e) {
		if (resultCallback != null) {
			resultCallback.onFailure(e);
		}
	}

	/**
	 * The selected coupon is orderNumber plus felicaCouponId. The caller's coupons decide which
	 * chip entries survive. The result is the chip's contents as read after the clean or write.
	 */
	public void refreshFelica(final List<Coupon> coupons, String felicaCouponId, int orderNumber,
		final ApiResultCallback<FelicaResult> apiResultCallback) {

		// Insertion order is kept, so the written list follows the chip's read order. Putting an
		// id that is already present keeps its old position.
		final LinkedHashMap<String, FelicaCouponModel> felicaModels = new LinkedHashMap<String, FelicaCouponModel>();

		// Keyed by kazasu code. Coupons without one are skipped, and with duplicate codes the last
		// coupon wins.
		final HashMap<String, Coupon> couponMap = new HashMap<String, Coupon>();
		if (coupons != null) {
			for (Coupon coupon : coupons) {
				if (coupon.getKazasuCode() != null) {
					couponMap.put(coupon.getKazasuCode(), coupon);
				}
			}
		}

		final FelicaCouponModel felicaCouponModel = new FelicaCouponModel();
		felicaCouponModel.felicaCouponId = felicaCouponId;
		felicaCouponModel.orderNumber = orderNumber;
		felicaCouponModel.type = 1;
		// A null id, or an id not found among the coupons, forces order 0, so the later step
		// removes it rather than writing it. Example: id "X" absent from the map gives order 0,
		// and remove("X").
		if ((couponMap.get(felicaCouponModel.felicaCouponId) == null) || felicaCouponModel.felicaCouponId == null) {
			// 注文番号を0に
			felicaCouponModel.orderNumber = 0;
		}

		// The first read gets the chip's current coupons to merge with.
		getNativeFeliCaManagerInstance().readCouponFromFelica(getFelicaId(), new ApiResultCallback<FelicaResult>() {

			@Override
			public void onSuccess(FelicaResult data) {
				boolean existUsedCoupon = false;
				for (FelicaCouponModel model : data.getFelicaModels().getCouponModels()) {
					Logger.error("FeliCa", "read Coupon -> " + model.felicaCouponId + " / " + model.orderNumber);
					// An entry with order 0 logs a scan event, adding a category when the coupon
					// is known. It is never put into the map.
					if (model.orderNumber == 0) {
						// 使用済みクーポンのスキャンを記録
						Bundle param = new Bundle();
						param.putString("id", model.felicaCouponId);
						if (couponMap.containsKey(model.felicaCouponId)) {
							param.putString("Category", CouponLogEvent.convertCategory(couponMap.get(model.felicaCouponId)));
						}
						ContentsManager.logEvent("Coupon - Coupon scanned", param);
						existUsedCoupon = true;
					} else if (couponMap.containsKey(model.felicaCouponId)) {
						felicaModels.put(model.felicaCouponId, model);
					}
				}
				// A positive order adds or replaces the selected coupon. Order 0 with a non-null
				// id removes it.
				if (felicaCouponModel.orderNumber > 0) {
					felicaModels.put(felicaCouponModel.felicaCouponId, felicaCouponModel);
				} else if (felicaCouponModel.felicaCouponId != null) {
					felicaModels.remove(felicaCouponModel.felicaCouponId);
				}

				if (existUsedCoupon) {
					// 使用済みクーポンがあればクーポンリストごとクリア
					felicaModels.clear();
				}

				// Whether the clean or the write succeeds or fails, the chip is read again. Only a
				// failure of that read is reported to the caller.
				ApiResultCallback<FelicaResult> cleanupCallback = new ApiResultCallback<FelicaResult>() {

					@Override
					public void onSuccess(FelicaResult data) {
						readCouponFromFelica();
					}

					@Override
					public void onFailure(Exception e) {
						readCouponFromFelica();
					}

					public void readCouponFromFelica() {
						getNativeFeliCaManagerInstance().readCouponFromFelica(getFelicaId(), new ApiResultCallback<FelicaResult>() {

							@Override
							public void onSuccess(FelicaResult data) {
								invokeResultSuccessCallback(apiResultCallback, data);
							}

							@Override
							public void onFailure(Exception e) {
								invokeResultFailureCallback(apiResultCallback, new FelicaAccessException(e.getMessage(), e));
							}
						});
					}
				};

				// An empty map cleans the chip, and 15 or more entries fail with
				// FelicaToManyCouponException without writing or reading again. Anything from 1 to
				// 14 entries is written.
				if (felicaModels.size() == 0) {
					getNativeFeliCaManagerInstance().cleanFelicaCoupon(cleanupCallback);
				} else if (felicaModels.size() >= 15) {
					// limit
					invokeResultFailureCallback(apiResultCallback, new FelicaToManyCouponException());
				} else {
					// write
					ArrayList<FelicaCouponModel> list = new ArrayList<FelicaCouponModel>(felicaModels.values());
					getNativeFeliCaManagerInstance().writeCouponToFelica(getFelicaId(), list, cleanupCallback);
				}
			}

			@Override
			public void onFailure(Exception e) {
				invokeResultFailureCallback(apiResultCallback, new FelicaAccessException(e.getMessage(), e));
			}
		});
	}

}
