/*
 * Names the consent documents; optIn records agreement to mmrTermsAndServices.
 */
package jp.co.ralnotra.android.view.mmr

enum class ConsentTag {
    termsAndServices,
    privacyPolicy,
    mmrTermsAndServices,
}
