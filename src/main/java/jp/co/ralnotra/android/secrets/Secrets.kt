package jp.co.ralnotra.android.secrets

/**
 * The environments' keys. They are settings, not part of the code: each one is read from the
 * system property "secrets.<name>" and is a placeholder when that is not set.
 */
object Secrets {

    private fun setting(name: String): String = System.getProperty("secrets.$name") ?: "placeholder-$name"

    object Product : SecretsEnvironment {
        override val secretSauceApiKey = setting("secretSauceApiKey")
        override val twitterSecret = setting("twitterSecret")
        override val veritransClientTokenKey = setting("veritransClientTokenKey")
        override val overflowVeritransClientTokenKey = setting("overflowVeritransClientTokenKey")
        override val aldabexSiteID = setting("aldabexSiteID")
    }
}
