/*
 * Holds a Gson-parsed response code and checks it for success.
 */
package jp.co.ralnotra.android.model.mds

import com.google.gson.annotations.SerializedName

data class RespCode(
    @field:SerializedName("code")
    val code: String? = null
) {
    fun isOK(): Boolean {
        // Case is ignored, so "ok" passes; a null code fails.
        return OK.equals(code, true);
    }

    companion object {
        const val OK = "OK";
    }
}
