/*
 * Names each upgrade module and pairs it with a lowercase raw key.
 */
package jp.co.ralnotra.android.util

enum class UpgradeModule(var raw:String)
{
    All("all"),
    Mop("mop"),
    Delivery("delivery")

}
