package jp.co.ralnotra.android.model.clr

import java.io.Serializable

/**
 * CLRLanguage describes a language for translated strings.
 */
data class CLRLanguage(
    /** The language code e.g. "en-GB" */
    val code: String,

    /** The parent language e.g. "en". */
    val parent: String,

    /** The language name e.g. "English". */
    val name: String,

    /** The name to display to users for this language e.g. "English (United Kingdom)". */
    val nameText: String,

    /** The abbreviation for the language name e.g. "EN". */
    val shortDescription: String,

    /** The language name in its own language e.g. "中文" for Chinese. */
    val longDescription: String
) : Serializable
