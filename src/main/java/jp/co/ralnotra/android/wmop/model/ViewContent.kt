package jp.co.ralnotra.android.wmop.model

/**
 * includingDonation has no default, so callers relying on the null defaults must pass it by name.
 */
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
)
