package jp.co.ralnotra.android.mds

/**
 * expirationMinutes is a lifetime counted from the stored save time.
 */
class AcToken(val token: String, val expirationMinutes: Int) {
    fun isEmpty(): Boolean {
        // Gson may leave the field null despite the non-null declaration
        return (token as String?).isNullOrEmpty()
    }
}
