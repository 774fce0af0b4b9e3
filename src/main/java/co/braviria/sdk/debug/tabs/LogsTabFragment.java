/*
 * Shows SDK logcat output in a list. A background task runs logcat, keeps the lines that match,
 * and hands each one to the UI thread, which groups consecutive lines of the same level and class
 * into one colored item. The level spinner sets the adapter's filter text. The clear button
 * empties the device log buffer, then resets the list and the task's grouping state. The task is
 * created and started in onCreateView, and onDestroyView cancels it and destroys its logcat
 * process.
 */
package co.braviria.sdk.debug.tabs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.LogListAdapter;
import co.braviria.sdk.debug.TitleContentListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Lists logcat lines whose tag starts with co.braviria.sdk, grouped by level and class and filtered by
 * the level spinner.
 */
public class LogsTabFragment extends ListFragment {

    private LogReaderAsyncTask logReaderTask;

    /**
     * Colors are indexed by a level letter's position in "VDIWEA": the first three are opaque
     * black, W has its own color, and E and A are opaque red.
     */
    private static final int[] LOG_COLORS = new int[] {
            0xFF000000, 0xFF000000,
            0xFF000000, 0xFFCE8200,
            0xFFFF0000, 0xFFFF0000 };

    /* Life cycle methods ****************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vmob_diagnostics_logs, parent, false);

        final LogListAdapter logAdapter = new LogListAdapter(getContext());
        setListAdapter(logAdapter);
        logReaderTask = new LogReaderAsyncTask(logAdapter);

        // Log level spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.vmob_diagnostics_log_levels,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) view.findViewById(R.id.spinner_log_level);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the level letters from the chosen position onward, e.g. position 3 gives
                // "WEA", so the spinner's array order has to match "VDIWEA" for the two to line
                // up.
                logAdapter.setFilterText("VDIWEA".substring(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts at position 1, so the initial filter text is "DIWEA".
        spinner.setSelection(1);

        // Clear logs button
        Button btClear = (Button) view.findViewById(R.id.bt_clear_log);
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear the logs and reload them
                try {
                    // Empties the device log buffer; if the command cannot be started, a toast is
                    // shown and the list is left unchanged.
                    Runtime.getRuntime().exec("logcat -c");
                } catch (IOException e) {
                    Toast.makeText(getContext(),
                            R.string.vmob_diagnostics_log_clear_failed,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the list and the grouping state are reset; the running task keeps reading,
                // so lines logged after the clear still arrive.
                LogReaderAsyncTask.clearLogs(logReaderTask);
            }
        });

        // Start reading logs
        logReaderTask.execute(null, null, null);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the process is read, so a process started meanwhile sees the cancel.
        // The process is destroyed so that a readLine blocked waiting for output returns;
        // cancel(true) alone is only noticed between lines.
        logReaderTask.cancel(true);
        Process process = logReaderTask.process;
        if (process != null) {
            process.destroy();
        }
        super.onDestroyView();
    }

    /* Log list items update (Async task) ************************************/

    private static class LogReaderAsyncTask extends AsyncTask<Void, String, Void> {

        private final LogListAdapter adapter;

        /**
         * Volatile because the background thread sets it and the UI thread reads it in
         * onDestroyView and onCancelled; it is null before the process starts and after both
         * streams have been read.
         */
        private volatile Process process;

        /**
         * Grouping state, changed only on the UI thread: the title and text of the last item and
         * the item itself, so that a following line with the same title can be merged into it. The
         * empty starting title never equals a built title, which always has a level and a slash.
         */
        private String title = "", content;
        private TitleContentListAdapter.ListItem listItem;

        public LogReaderAsyncTask(LogListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String error = "";

            // Start reading the logs
            try {
                process = Runtime.getRuntime().exec("logcat co.braviria.sdk");
                // If cancel ran before process was assigned, onDestroyView found nothing to
                // destroy, so the new process is destroyed here and the reads below end at once.
                if (isCancelled()) {
                    process.destroy();
                }
                InputStream inputStream = process.getInputStream();
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                // Stops at the end of output, which comes when the process exits or is destroyed,
                // or at the next line after a cancel.
                while ((line = bufReader.readLine()) != null &&
                        !isCancelled()) {
                    // Keeps only lines that start with a level letter, a slash and the co.braviria.sdk
                    // tag. onProgressUpdate parses this shape.
                    if (line.matches("[VDIWEA]\\/co\\.vmob\\.sdk.*")) {
                        publishProgress(line);
                    }
                }

                inputStream.close();

                // Standard error is read only after standard output has ended, and its lines are
                // joined with no separator.
                inputStream = process.getErrorStream();
                bufReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder errorBuffer = new StringBuilder();
                while ((line = bufReader.readLine()) != null) {
                    errorBuffer.append(line);
                }

                inputStream.close();
                // Cleared so that onCancelled does not destroy a process whose output has already
                // been read in full.
                process = null;

                // Check if error occurred in the error stream
                if (errorBuffer.length() != 0) {
                    error += "Error while reading logs:\n";
                    error += errorBuffer.toString();
                }
            } catch (IOException e) {
                error += "IOException error: " + e.getMessage();
            }

            if (!error.isEmpty()) {
                // Two values mark an error: onProgressUpdate treats any call without exactly one
                // value as a reset and shows values[1] as a title.
                publishProgress(null, error);
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs only when the task was not cancelled, so no finish title is added
            // after onDestroyView.
            onReadFinished();
        }

        /**
         * Adds a finish title and clears the filter text that the spinner set.
         */
        protected void onReadFinished() {
            adapter.addLocalizedTitleItem(R.string.vmob_diagnostics_log_read_finished);
            adapter.setFilterText(null);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Destroys a process that is still running when the cancel reaches the UI thread;
            // process is already null if reading finished.
            if (process != null) {
                process.destroy();
                process = null;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // One value is a log line that passed the match in doInBackground; otherwise values[1]
            // is an error text that replaces the whole list.
            if (values.length == 1) {
                // Parse the given logs
                String level = values[0].substring(0, 1);

                int tmp = values[0].indexOf(":");
                // A line with no colon is dropped, since neither the message nor the tag can be
                // split out of it.
                if (tmp == -1) return;

                // Example: "D/co.braviria.sdk.util.Foo( 123): hi" gives msg " hi" and className
                // "util.Foo". The text after co.braviria.sdk in the tag is cut at "(".
                String msg = values[0].substring(tmp + 1);

                // Get the tag
                String[] tmpArr = values[0].substring(2).split(":");

                // Get the class name
                String className = tmpArr[0].split("co\\.vmob\\.sdk")[1]
                        .substring(1)
                        .split("\\(")[0];

                // Get the log level color
                int color = LOG_COLORS[0];
                // After the match in doInBackground the first character is always one of these
                // letters, so the fallback to index 0 only guards the lookup.
                tmp = "VDIWEA".indexOf(level);
                if (tmp != -1) {
                    color = LOG_COLORS[tmp];
                }

                // Breaks the class name after each dot for display, e.g. "util.Foo" becomes the
                // title "D/util.\nFoo".
                String strippedClassName = className.replace(".", ".\n");
                String newItemTitle = String.format("%s/%s", level, strippedClassName);
                // A line with the same level and class as the previous one is appended to that
                // item's text, and the old item is removed and re-added, so the list shows one
                // growing item. Any other title starts a new item.
                if (newItemTitle.equals(title)) {
                    content = String.format("%s\n%s", content, msg);
                    adapter.remove(listItem);
                } else {
                    title = newItemTitle;
                    content = msg;
                }

                listItem = adapter.addColoredItem(title, content, color);
            } else {
                // Clear all the logs
                adapter.clear();

                // Reset so the first line after the error starts a new item instead of merging
                // into one that was removed.
                title = null;
                content = null;
                listItem = null;

                adapter.addTitleItem(values[1]);
                adapter.setFilterText(null);
            }
        }

        static void clearLogs(LogReaderAsyncTask task) {
            // Called from the click handler on the UI thread, the same thread that runs
            // onProgressUpdate. Nulling title makes the next line start a new item.
            task.adapter.clear();

            task.title = null;
            task.content = null;
            task.listItem = null;
        }

    }

}
