package jp.co.ralnotra.android.view.mop.event

/**
 * Class: CancelOrderEvent
 */
class CancelOrderEvent
