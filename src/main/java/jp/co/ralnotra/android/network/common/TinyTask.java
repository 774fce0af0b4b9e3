/*
 * Worker thread that runs doInBackground with the argument given to the constructor, then posts
 * the result to the main looper so onPostExecute runs on the UI thread. Subclasses supply both
 * steps, and the work begins when start() is called.
 */
package jp.co.ralnotra.android.network.common;

import android.os.Handler;
import android.os.Looper;

import jp.co.ralnotra.android.util.Logger;

public abstract class TinyTask<ARG, RET> extends Thread
{
	ARG arg;
	public TinyTask(ARG arg)
	{
		this.arg = arg;
	}

	private class UiRunner implements Runnable
	{
		RET result;

		public UiRunner(RET result)
		{
			this.result = result;
		}
		@Override
		public void run()
		{
			Logger.error("TinyAsyncTask", "onPostExecute(" + Thread.activeCount() + ")");
			onPostExecute(result);
		}
	}


	protected abstract RET doInBackground(ARG arg);
	protected abstract void onPostExecute(RET unit);

	@Override
	public void run()
	{
		Logger.error("TinyAsyncTask", "doInBackground(" + Thread.activeCount() + ")");
		// The Handler is bound to the main looper, so the worker thread does not need a looper of
		// its own.
		Handler handler = new Handler(Looper.getMainLooper());
		RET ret = doInBackground(arg);
		handler.post(new UiRunner(ret));
	}
}
