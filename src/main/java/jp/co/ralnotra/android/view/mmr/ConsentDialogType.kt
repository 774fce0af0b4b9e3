/*
 * Names the consent dialog variants: none, terms alone, privacy policy alone, or both together.
 */
package jp.co.ralnotra.android.view.mmr

enum class ConsentDialogType {
    none, termsAndConditions, privacyPolicy, termsConditionsAndPrivacyPolicy
}
