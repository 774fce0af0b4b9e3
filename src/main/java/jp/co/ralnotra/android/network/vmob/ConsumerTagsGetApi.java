/*
 * Fetches the consumer's tag list from the VMob SDK, caches it and returns it as a single Tag.
 * getObjects calls the consumer manager's getTags. On success it saves the strings to
 * UserTagCache, then starts a TinyTask whose doInBackground wraps every string in one Tag4Vmob and
 * passes a one-element list to the result callback. convertObject later marks that Tag as
 * registration-skipped when no one is logged in.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.cache.UserTagCache;
import jp.co.ralnotra.android.model.Tag;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.Tag4Vmob;

public class ConsumerTagsGetApi extends
		ConsumerTagsBaseApi<ConsumerTagsGetApi, Tag, Tag, Void> {

	/**
	 * シングルトンインスタンス
	 */
	private static ConsumerTagsGetApi _instance = null;

	/**
	 * VMob APIの呼び出し競合を防ぐためのセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンインスタンスの取得
	 */
	public static ConsumerTagsGetApi getInstance() {
		// Lazily creates the shared instance on the first call; createInstance builds separate
		// ones, and isStaticInstance tells them apart by identity.
		if (_instance == null) {
			_instance = new ConsumerTagsGetApi();
		}

		return _instance;
	}

	@Override
	protected void getObjects(final ResultCallback<List<Tag>> resultCallback) {
		super.getObjects(resultCallback);

		VMob.getInstance().getConsumerManager()
				.getTags(new ResultCallback<List<String>>() {
					@Override
					public void onSuccess(final List<String> tags) {

						// タグをキャッシュに保存
						UserTagCache.INSTANCE.asyncSaveUserTags(tags);

						new TinyTask<Void, Void>(null) {
							@Override
							protected void onPostExecute(Void v) {}

							@Override
							protected Void doInBackground(Void v) {
								onSuccessMain(tags);
								return null;
							};
						}.start();
					}

					@Override
					public void onFailure(VMobException exception) {
						resultCallback.onFailure(exception);
					}

					// バックグラウンドタスクから呼び出される
					public void onSuccessMain(final List<String> tags) {
						// 取得したタグをTag4Vmobに格納して返す
						List<Tag> outputTags = new ArrayList<Tag>();
						// The whole string list goes into one Tag4Vmob, so the result always has
						// exactly one element, even when the SDK returns no tags.
						outputTags.add(new Tag4Vmob(tags));

						resultCallback.onSuccess(outputTags);
					}
				});
	}

	@Override
	protected Tag convertObject(Tag input) {
		// For a logged-in user the Tag passes through unchanged; otherwise the flag is set on the
		// same object before it is returned.
		if (!VMob.getInstance().getAuthenticationManager().isLoggedIn()) {
			input.setRegistrationSkipped(true);
		}
		return input;
	}

	@Override
	protected Semaphore getSemaphore() {
		return null;
	}

	@Override
	protected ConsumerTagsGetApi createInstance() {
		return new ConsumerTagsGetApi();
	}

	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}
}
