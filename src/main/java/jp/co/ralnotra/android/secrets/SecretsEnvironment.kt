package jp.co.ralnotra.android.secrets

/** The keys of one back-end environment that the app sends to its services. */
interface SecretsEnvironment {
    val secretSauceApiKey: String
    val twitterSecret: String
    val veritransClientTokenKey: String
    val overflowVeritransClientTokenKey: String
    val aldabexSiteID: String
}
