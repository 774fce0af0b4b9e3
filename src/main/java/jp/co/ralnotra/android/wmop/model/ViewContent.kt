/*
 * Holds a coupon's display data (texts, image, prices and donation flag) and turns it into the
 * McdCoup.ViewContent protobuf message, with toProto calling toProto on each nested translation
 * and image.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdCoup

data class ViewContent(
    val tProductName: CoupTranslation,
    val tProductContent: CoupTranslation,
    val couponImage: RetinaImage,
    val storefrontPrice: Int? = null,
    val couponPrice: Int? = null,
    val tPlayVideoURL: CoupTranslation? = null,
    val tPlayVideoName: CoupTranslation? = null,
    val tNotes: CoupTranslation? = null,
    val tDisclaimer: CoupTranslation? = null,
    val tPrecautions: CoupTranslation? = null,

    val includingDonation: Boolean
) {
    // Absent optional texts are left unset
    fun toProto(): McdCoup.ViewContent {
        val builder = McdCoup.ViewContent.newBuilder()
            .setTProductName(tProductName.toProto())
            .setTProductContent(tProductContent.toProto())
            .setCouponImage(couponImage.toProto())
            .setStorefrontPrice(storefrontPrice ?: 0)
            .setCouponPrice(couponPrice ?: 0)
            .setIncludingDonation(includingDonation)
        // Protobuf message setters reject null, so each optional text is set only inside its let.
        tPlayVideoURL?.let { builder.setTPlayVideoUrl(it.toProto()) }
        tPlayVideoName?.let { builder.setTPlayVideoName(it.toProto()) }
        tNotes?.let { builder.setTNotes(it.toProto()) }
        tDisclaimer?.let { builder.setTDisclaimer(it.toProto()) }
        tPrecautions?.let { builder.setTPrecautions(it.toProto()) }
        return builder.build()
    }
}
