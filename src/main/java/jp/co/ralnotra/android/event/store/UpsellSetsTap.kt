/*
 * Carries one read-only Int code; no range is checked here.
 */
package jp.co.ralnotra.android.event.store

class UpsellSetsTap(val code: Int)
