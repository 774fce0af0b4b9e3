package com.galdelia;

/**
 * Follows an update of the events; onFinished gets code 0 on success.
 */
public interface UpdateEventsListener {
    void onProgress(int progress, int totalSize);

    void onFinished(JBCPException exception);
}
