/*
 * Shows device log lines matching the SDK tag pattern in a list, filtered by a minimum level. A
 * background task runs logcat and publishes each matching line to the UI thread, where consecutive
 * lines with the same level and tag are merged into one coloured item. A spinner sets the level
 * filter, a button clears both the log buffer and the list, and onDestroy cancels the task and
 * kills the logcat process.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.LogListAdapter;
import co.braviria.sdk.debug.TitleContentListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LogsTabActivity extends ListActivity {

	private static final String LOG_LEVELS = "VDIWEA";
	/**
	 * Parallel to LOG_LEVELS: the colour at index i belongs to the level letter at index i.
	 */
	private static final int[] levelColors = { 0xff000000, 0xff000000, 0xff000000, 0xffce8200, 0xffff0000, 0xffff0000 };

	private LogReaderAsyncTask readerTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmob_diagnostics_logs);

		final LogListAdapter logAdapter = new LogListAdapter(this);
		setListAdapter(logAdapter);

		readerTask = new LogReaderAsyncTask(logAdapter);

		ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.vmob_diagnostics_log_levels,
				android.R.layout.simple_spinner_item);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = (Spinner) findViewById(R.id.spinner_log_level);
		spinner.setAdapter(spinnerAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner's positions must follow the order of LOG_LEVELS; for example,
				// position 2 keeps "IWEA".
				String levels = LOG_LEVELS.substring(position); // shows all levels >= level selected
				logAdapter.setFilterText(levels);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Starts at index 1, the debug level, so verbose lines are hidden at first.
		int selection = LOG_LEVELS.indexOf("D");
		spinner.setSelection(selection);

		Button clearLogButton = (Button) findViewById(R.id.bt_clear_log);
		clearLogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Clears the device log buffer; if that fails, a toast is shown and the list
					// is left unchanged.
					Runtime.getRuntime().exec("logcat -c");
				} catch (IOException e) {
					Toast.makeText(getApplicationContext(), R.string.vmob_diagnostics_log_clear_failed, Toast.LENGTH_LONG).show();
					return;
				}

				readerTask.clearLog();
			}
		});

		// Starts the background read that keeps running until the activity is destroyed.
		readerTask.execute(null, null, null);
	}

	@Override
	protected void onDestroy() {
		// Stops the reader loop. The logcat process is destroyed here so a blocked readLine returns.
		readerTask.cancel(true);
		Process logcatProcess = readerTask.process;
		if (logcatProcess != null) {
			logcatProcess.destroy();
		}
		super.onDestroy();
	}

	private static class LogReaderAsyncTask extends AsyncTask<Void, String, Void> {

		/**
		 * lastTag, lastItem and message track the most recent list item, so that a following line
		 * with the same tag can be merged into it.
		 */
		private String lastTag = "";
		private TitleContentListAdapter.ListItem lastItem;
		private String message;
		/**
		 * Volatile because it is written on the background thread and read by onDestroy and
		 * onCancelled on the main thread.
		 */
		private volatile Process process;
		private final LogListAdapter logAdapter;

		public LogReaderAsyncTask(LogListAdapter logAdapter) {
			this.logAdapter = logAdapter;
		}

		@Override
		protected Void doInBackground(Void... params) {
			String error = "";
			try {
				process = Runtime.getRuntime().exec("logcat co.braviria.sdk");
				// If cancel came before the process existed, it is destroyed here; its streams
				// then end and the loops below finish.
				if (isCancelled()) {
					process.destroy();
				}
				InputStream stdout = process.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(stdout));
				String line;
				while ((line = reader.readLine()) != null && !isCancelled()) {
					// Only lines with a level letter and a tag starting with co.braviria.sdk are
					// published, e.g. "D/co.braviria.sdk.Net(123): sent".
					if (line.matches("[VDIWEA]\\/co\\.vmob\\.sdk.*")) {
						publishProgress(line);
					}
				}
				stdout.close();

				// Once stdout ends, any stderr output is collected and reported as an error.
				InputStream stderr = process.getErrorStream();
				reader = new BufferedReader(new InputStreamReader(stderr));
				line = null;
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				stderr.close();

				// Cleared after reading, so later cancellation does not destroy a process that has
				// already finished.
				process = null;
				if (sb.length() != 0) {
					error += "Error while reading logs:\n" + sb.toString();
				}
			} catch (IOException e) {
				error = "IOException error: " + e.getMessage();
			}

			if (!error.isEmpty()) {
				// Sending two values tells addLogLine that this is an error message, since a log
				// line is always sent alone.
				publishProgress(null, error);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			addLogLine(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			onReadFinished();
		}

		protected void addLogLine(String... values) {
			if (values.length == 1) {
				String level = values[0].substring(0, 1);
				int idx = values[0].indexOf(":");
				// A line with no colon is dropped, as it has no message part.
				if (idx == -1) {
					return;
				}
				String msg = values[0].substring(idx + 1);
				// "D/co.braviria.sdk.Net(123): sent" gives tag "Net" and msg " sent". The message
				// starts after the first colon.
				String tag = values[0].substring(2).split(":")[0].split("co\\.vmob\\.sdk")[1].substring(1).split("\\(")[0];
				// A level letter not in LOG_LEVELS falls back to the first colour.
				int color = levelColors[0];
				idx = LOG_LEVELS.indexOf(level);
				if (idx != -1) {
					color = levelColors[idx];
				}

				// Prefixes the level and breaks the tag after each dot; for example, "Net.Http"
				// becomes "D/Net.\nHttp".
				tag = String.format("%s/%s", level, tag.replace(".", ".\n"));
				// A line with the same level and tag as the previous one replaces that item with
				// one holding both messages; " a" then " b" gives " a\n b".
				if (tag.equals(lastTag)) {
					message = String.format("%s\n%s", message, msg);
					logAdapter.remove(lastItem);
				} else {
					lastTag = tag;
					message = msg;
				}

				lastItem = logAdapter.addColoredItem(lastTag, message, color);
			} else {
				// Error path: the list is emptied, the error is shown as a title, and the filter
				// is removed so the error is visible.
				clearLog();
				logAdapter.addTitleItem(values[1]);
				logAdapter.setFilterText(null);
			}
		}

		private void clearLog() {
			logAdapter.clear();
			// With lastTag null, the next line can never match it, so it always starts a new item.
			lastTag = null;
			message = null;
			lastItem = null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (process != null) {
				process.destroy();
				process = null;
			}
		}

		/**
		 * Marks the end of the log and removes the filter so the marker is visible at any level.
		 */
		protected void onReadFinished() {
			logAdapter.addLocalizedTitleItem(R.string.vmob_diagnostics_log_read_finished);
			logAdapter.setFilterText(null);
		}

	}

}
