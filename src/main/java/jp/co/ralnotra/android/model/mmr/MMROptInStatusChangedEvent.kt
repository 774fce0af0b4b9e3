/*
 * Carries no data; only its type signals an opt-in status change.
 */
package jp.co.ralnotra.android.model.mmr

class MMROptInStatusChangedEvent
