/*
 * Holds a URL for an in-app browser and a flag that can only be set true. bind must run before
 * getURl, because reading an unset lateinit throws.
 */
package com.talraVel.ui.inappBrowser

import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class InAppBrowserViewModel : BaseViewModel() {

    private lateinit var item: String

    fun bind(item: String){
        this.item = item
    }

    fun getURl(): String {
        return item
    }

    private var status: Boolean = false
    fun setStatus(){
        status = true
    }

    fun getStatus(): Boolean{
        return status
    }

}
