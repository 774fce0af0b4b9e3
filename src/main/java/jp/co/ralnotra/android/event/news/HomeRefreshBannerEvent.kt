/*
 * Declares a class with no fields or members, so its instances carry no data.
 */
package jp.co.ralnotra.android.event.news

class HomeRefreshBannerEvent
