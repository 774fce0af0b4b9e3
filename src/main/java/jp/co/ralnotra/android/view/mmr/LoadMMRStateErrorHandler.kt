package jp.co.ralnotra.android.view.mmr

// Ignores any error it receives.
internal val LoadMMRStateErrorHandler = { _: Throwable -> }
