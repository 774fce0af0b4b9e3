package com.galdelia;

/**
 * Listener asked about a contents update; this SDK version asks nothing of it.
 */
public interface ShouldUpdateContentsListener {
}
