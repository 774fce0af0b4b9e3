package com.galdelia;

/**
 * Told whether the event log was sent.
 */
public interface LogEventListener {
    void onLogSend();

    void onLogError(Exception error);
}
