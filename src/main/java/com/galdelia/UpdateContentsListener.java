package com.galdelia;

/**
 * Listener of a contents update; this SDK version reports nothing to it.
 */
public interface UpdateContentsListener {
}
