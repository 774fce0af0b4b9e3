package jp.co.ralnotra.android.view.mop.base

import jp.co.ralnotra.android.view.BaseSupportFragment

open class BaseFragmentWithTag : BaseSupportFragment() {
    /**
     * Defaults to the runtime class name, so fragments of the same class share one tag.
     */
    public var backStackTag: String? = this.javaClass.simpleName

    /** Sets [backStackTag], in the setter form most callers use. */
    @JvmName("assignBackStackTag")
    fun setBackStackTag(tag: String?) {
        backStackTag = tag
    }
}
