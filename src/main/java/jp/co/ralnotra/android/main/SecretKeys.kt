/*
 * Holds API keys copied from Secrets.Product when the object initialises. Reassigning secretEnv
 * afterwards does not refresh the other fields.
 */
package jp.co.ralnotra.android.main

import jp.co.ralnotra.android.secrets.Secrets
import jp.co.ralnotra.android.secrets.SecretsEnvironment

object SecretKeys {
    var secretEnv: SecretsEnvironment = Secrets.Product
    var anyCarryApiKey = ""
    var secretSauceApiKey = secretEnv.secretSauceApiKey
    var twitterSecret = secretEnv.twitterSecret
    var veritransClientTokenKey = secretEnv.veritransClientTokenKey
    var overflowVeritransClientTokenKey = secretEnv.overflowVeritransClientTokenKey
    var aldabexSiteID = secretEnv.aldabexSiteID
}
