/*
 * Fetches content tags from the VMob weighted-content manager for a String argument and turns each
 * SDK ContentTag into the app's ContentTag through ContentTag4Vmob. getObjects logs the argument
 * and passes the result callback straight to getContentTags, with no task in between. getSemaphore
 * gives the base class a one-permit fair semaphore.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;

import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.ContentTag;
import jp.co.ralnotra.android.network.vmob.model.ContentTag4Vmob;
import jp.co.ralnotra.android.util.Logger;

public class ContentTagsGetApi extends BaseApi<ContentTagsGetApi, ContentTag,
		co.braviria.sdk.content.weightedcontent.model.ContentTag, String> {
	/**
	 * シングルトンのインスタンス
	 */
	private static ContentTagsGetApi _instance = null;

	/**
	 * API呼び出しを同時に1件に制限するセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンインスタンスの取得
	 */
	public static ContentTagsGetApi getInstance() {
		if (_instance == null) {
			_instance = new ContentTagsGetApi();
		}

		return _instance;
	}

	@Override
	protected void getObjects(
			final ResultCallback<List<co.braviria.sdk.content.weightedcontent.model.ContentTag>> resultCallback) {
		// The argument is logged at error level on every call, before the request is sent.
		Logger.error(getClass().getSimpleName(), "getCallApiArg() -> " + getCallApiArg());

		// VMob経由でAPIを呼び出す
		VMob.getInstance().getWeightedContentManager().getContentTags(getCallApiArg(), resultCallback);
	}

	// 上限を1とし、1回の呼び出しで処理が終了するようにする
	@Override
	protected int getLimitPerCall() {
		return 1;
	}
	@Override
	protected int getTotalLimit() {
		return getLimitPerCall();
	}

	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}

	@Override
	protected ContentTagsGetApi createInstance() {
		return new ContentTagsGetApi();
	}

	@Override
	protected ContentTag convertObject(co.braviria.sdk.content.weightedcontent.model.ContentTag input) {
		return new ContentTag4Vmob(input);
	}

	@Override
	protected Semaphore getSemaphore() {
		// Returns this instance's own one-permit fair semaphore, so each instance built by
		// createInstance has a separate one.
		return _callMutex;
	}
}
