/*
 * Extensions that format zip-code results for display: they join the address parts and hyphenate
 * the code.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

/**
 * 都道府県・市区町村・町域を連結した住所
 */
fun McdZipCode.Address.formatedName(): String {
    return "${this.pref}${this.city}${this.town}"
}

/**
 * 3桁目の後にハイフンを入れた郵便番号
 */
fun McdZipCode.Zipcode.formatedZipCode(): String {
    // Example: "1234567" becomes "123-4567", while codes of three or fewer characters are returned
    // unchanged.
    return if (this.zipcode.length > 3) {
        this.zipcode.substring(0, 3) + "-" + this.zipcode.substring(3)
    } else {
        this.zipcode
    }
}
