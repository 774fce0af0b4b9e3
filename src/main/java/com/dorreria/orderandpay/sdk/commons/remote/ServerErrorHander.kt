/*
 * Turns any Throwable into a MopError, adding status code, message, mapped code and title only for
 * a retrofit HttpException whose body parses.
 */
package com.dorreria.orderandpay.sdk.commons.remote

import com.google.gson.Gson
import retrofit2.HttpException

class ServerErrorHander {

    companion object{
        fun handle(cause: Throwable): MopError {
            try {
                if(cause is HttpException){
                    val errorCode = cause.response()!!.code()
                    // A null or empty body makes Gson return null, so the next line throws and the
                    // catch below absorbs it.
                    val errorBody = Gson().fromJson(cause.response()!!.errorBody()?.string(), MopServerError::class.java)
                    val errorMessage = errorBody.message
                    val mopErrorCode = MopErrorCode.getValueOrNull(errorBody.errorCode)
                    val errorTitle = errorBody.title
                    return MopError(cause,errorCode,errorMessage,mopErrorCode, errorTitle)
                }
            } catch (e: Exception) { }

            // Reached for non-HTTP causes and any parsing failure, leaving only the cause set.
            return MopError(cause, null,null,null, null)
        }
    }
}
