/*
 * Holds a context and hands out its Resources; it must be created with newInstance, because
 * resources() throws while the lateinit context is unset.
 */
package com.dorreria.orderandpay.sdk.utils

import android.content.Context
import android.content.res.Resources

class ResourcesUtil
{
    lateinit var context:Context
        private set
    fun resources(): Resources {
        return context.resources
    }

    companion object {
        fun newInstance(context: Context):ResourcesUtil {
            val resourceUtil = ResourcesUtil()
            resourceUtil.context = context
            return resourceUtil
        }
    }

}
