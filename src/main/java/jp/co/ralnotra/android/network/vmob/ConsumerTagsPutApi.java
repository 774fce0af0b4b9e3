/*
 * Brings the consumer's tags in line with a requested Tag by reading the current tags and writing
 * only the needed changes. getObjects fetches the current strings from VMob. OnSuccessTask wraps
 * them in a Tag4Vmob in doInBackground and applies the call argument through setUpdateTags. In
 * onPostExecute it either skips the write or calls updateTags with the add and remove lists that
 * the Tag4Vmob now holds. Both paths report the same one-element list holding that Tag4Vmob.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.Tag;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.Tag4Vmob;
import jp.co.ralnotra.android.util.Logger;

public class ConsumerTagsPutApi extends
		ConsumerTagsBaseApi<ConsumerTagsPutApi, Tag, Tag, Tag> {
	/**
	 * シングルトンインスタンス
	 */
	private static ConsumerTagsPutApi _instance = null;

	/**
	 * VMob APIの呼び出し競合を防ぐためのセマフォ
	 */
	private Semaphore _callMutex = new Semaphore(1, true);

	/**
	 * シングルトンインスタンスの取得
	 */
	public static ConsumerTagsPutApi getInstance() {
		if (_instance == null) {
			_instance = new ConsumerTagsPutApi();
		}

		return  _instance;
	}

	@Override
	protected void getObjects(final ResultCallback<List<Tag>> resultCallback) {
		super.getObjects(resultCallback);

		// 現在のタグを取得し、差分を更新する
		VMob.getInstance().getConsumerManager().getTags(new ResultCallback<List<String>>() {
			
			@Override
			public void onSuccess(List<String> inputTags) {
				
				// Each successful read starts a fresh OnSuccessTask, and the fetched strings
				// become its doInBackground input.
				new ConsumerTagsPutApi.OnSuccessTask(inputTags, resultCallback).start();
			}
			
			@Override
			public void onFailure(VMobException exception) {
				resultCallback.onFailure(exception);
			}
		});
	}

	/**
	 * 成功時の処理を行うタスク
	 */
	private class OnSuccessTask extends TinyTask<List<String>, Tag4Vmob> {
		/**
		 * 結果をコールバックする
		 */
		private ResultCallback<List<Tag>> _resultCallback = null;

		/**
		 * コンストラクタ
		 * @param inputTags 取得済みのタグ一覧
		 * @param callback 結果のコールバック
		 */
		OnSuccessTask(final List<String> inputTags, final ResultCallback<List<Tag>> callback) {
			super(inputTags);
			_resultCallback = callback;
		}

		// バックグランド処理
		@Override
		protected final Tag4Vmob doInBackground(final List<String> inputTags) {
			// 取得済みのタグ一覧からTag4Vmobを生成
			Tag4Vmob outputTags = new Tag4Vmob(inputTags);

			/* 更新用タグを設定 */
			outputTags.setUpdateTags(getCallApiArg());

			return outputTags;
		}

		// フォアグランド処理
		@Override
		protected void onPostExecute(final Tag4Vmob tags) {
			final List<Tag> outputTags = new ArrayList<Tag>();
			outputTags.add(tags);
			
			// When both lists are empty there is nothing to change, so the update call is skipped,
			// a log line marks the skip, and the callback gets the list at once.
			if (tags.getAddTags().isEmpty() && tags.getRemoveTags().isEmpty()) {
				Logger.error(getClass().getSimpleName(), "tag(skip)");
				_resultCallback.onSuccess(outputTags);
			} else {
				VMob.getInstance().getConsumerManager().updateTags(tags.getAddTags(), tags.getRemoveTags(), new ResultCallback<Void>() {
					
					@Override
					public void onSuccess(Void result) {
						// The list built before the update is the one reported, so callers see the
						// Tag4Vmob with its add and remove lists, not a fresh read of the tags.
						_resultCallback.onSuccess(outputTags);
					}
					
					@Override
					public void onFailure(VMobException exception) {
						_resultCallback.onFailure(exception);
					}
				});
			}
		}
	}

	@Override
	protected Tag convertObject(Tag input) {
		// 変換せずにそのまま返す
		return input;
	}

	@Override
	protected Semaphore getSemaphore() {
		return null;
	}

	@Override
	protected ConsumerTagsPutApi createInstance() {
		return new ConsumerTagsPutApi();
	}

	@Override
	protected boolean isStaticInstance() {
		return (_instance == this);
	}
}
