/*
 * Fetches the terms-and-conditions text for the Integer held as the call argument from the VMob
 * offers manager. On success it starts a TinyTask whose doInBackground wraps the single string in
 * a one-element list for the result callback. Failures go straight through. The per-call and total
 * limits are both 1, and getSemaphore supplies this instance's one-permit fair semaphore.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.TinyTask;

/**
 * クーポン利用規約の取得
 */
public class CouponTermsAndConditionsGetApi extends
		CouponBaseApi<CouponTermsAndConditionsGetApi,
		String, String, Integer> {
	/**
	 * シングルトンのインスタンス
	 */
	private static CouponTermsAndConditionsGetApi _instance = null;

	/**
	 * API呼び出しを同時に1件に制限するセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンのインスタンスの取得
	 */
	public static CouponTermsAndConditionsGetApi getInstance() {
		if (_instance == null) {
			_instance = new CouponTermsAndConditionsGetApi();
		}

		return _instance;
	}

	@Override
	protected void getObjects(final ResultCallback<List<String>> resultCallback) {
		super.getObjects(resultCallback);

		// VMob経由でAPIを呼び出す
		VMob.getInstance().getOffersManager()
				.getTermsAndConditions(getCallApiArg(), new ResultCallback<String>() {
					@Override
					public void onSuccess(final String result) {
						// The callback is invoked from the task's doInBackground rather than from
						// the SDK callback; onPostExecute is empty.
						new TinyTask<Void, Void>(null) {
							@Override
							protected void onPostExecute(Void v) {}

							@Override
							protected Void doInBackground(Void v) {
								onSuccessMain(result);
								return null;
							};
						}.start();
					}

					@Override
					public void onFailure(final VMobException exception) {
						resultCallback.onFailure(exception);
					}

					// バックグラウンドタスクから呼び出される
					public void onSuccessMain(String result) {
						List<String> outputObjects = new ArrayList<String>();
						// A null text from the SDK would still give a one-element list holding
						// null.
						outputObjects.add(result);

						resultCallback.onSuccess(outputObjects);
					}
				});
	}

	// 上限を1とし、1回の呼び出しで処理が終了するようにする
	@Override
	protected int getLimitPerCall() {
		return 1;
	}
	@Override
	protected int getTotalLimit() {
		// The total is tied to the per-call limit, so changing one changes both.
		return getLimitPerCall();
	}
	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}

	@Override
	protected CouponTermsAndConditionsGetApi createInstance() {
		return new CouponTermsAndConditionsGetApi();
	}

	@Override
	protected String convertObject(final String input) {
		// 変換せずにそのまま返す
		return input;
	}

	@Override
	protected Semaphore getSemaphore() {
		return _callMutex;
	}
}
