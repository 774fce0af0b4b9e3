/*
 * Sends a given set of tag additions and removals straight to the VMob consumer manager, without
 * reading the current tags first. getObjects takes both lists from the call argument, an
 * ImmediateTagsCriteria. On success it starts a TinyTask whose doInBackground reports an empty
 * list to the result callback. Failures go to that callback as they arrive.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.ImmediateTagsCriteria;

public class ConsumerTagsImmediatePutApi extends
		ConsumerTagsBaseApi<ConsumerTagsImmediatePutApi, Void, Void, ImmediateTagsCriteria> {

	/**
	 * シングルトンインスタンス
	 */
	private static ConsumerTagsImmediatePutApi _instance = null;

	/**
	 * VMob APIの呼び出し競合を防ぐためのセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンインスタンスの取得
	 */
	public static ConsumerTagsImmediatePutApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerTagsImmediatePutApi();
		}

		return _instance;
	}

	@Override
	protected void getObjects(final ResultCallback<List<Void>> resultCallback) {
		super.getObjects(resultCallback);

		// 指定されたタグの追加・削除を行う
		VMob.getInstance().getConsumerManager()
				.updateTags(getCallApiArg().getAddTags(), getCallApiArg().getRemoveTags(), new ResultCallback<Void>() {

					@Override
					public void onSuccess(final Void result) {
						// Success is reported from inside the task's doInBackground, not from the
						// SDK callback itself; onPostExecute does nothing.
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
					public void onFailure(VMobException exception) {
						resultCallback.onFailure(exception);
					}

					// バックグラウンドタスクから呼び出される
					public void onSuccessMain(final Void tags) {
						// 返す結果はないが、コールバックを呼ぶため空のリストを渡す
						ArrayList<Void> emptyResult = new ArrayList<Void>();
						// Callers get a successful but empty list, so they must check for success
						// rather than for content.
						resultCallback.onSuccess(emptyResult);
					}
				});
	}

	@Override
	protected Void convertObject(Void input) {
		// A Void value can only be null, so this just passes null along.
		return input;
	}

	@Override
	protected Semaphore getSemaphore() {
		return null;
	}

	@Override
	protected ConsumerTagsImmediatePutApi createInstance() {
		return new ConsumerTagsImmediatePutApi();
	}

	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}
}
