/*
 * Has no properties, so receivers can only match on its type.
 */
package jp.co.ralnotra.android.event

class MopMaintenanceModeEvent
