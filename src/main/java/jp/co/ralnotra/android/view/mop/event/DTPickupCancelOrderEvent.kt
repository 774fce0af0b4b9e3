package jp.co.ralnotra.android.view.mop.event

/**
 * Class: DTPickupCancelOrderEvent
 */
class DTPickupCancelOrderEvent
