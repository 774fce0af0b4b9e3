/*
 * Declares a Koin component with five private collaborators for networking, access tokens, tokens,
 * cross-references and configuration, each injected lazily by Koin.
 */
package co.braviria.sdk.authentication

import co.braviria.sdk.configuration.ConfigurationReader
import co.braviria.sdk.crossreference.InternalCrossReferencesManager
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.auth.TokenManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthenticationManagerKt : KoinComponent {
    /**
     * Each inject() delegate resolves from the Koin container on first read, so a definition must
     * be registered before then.
     */
    private val networkManager: NetworkManager by inject()
    private val accessTokenUtils: AccessTokenUtils by inject()
    private val tokenManager: TokenManager by inject()
    private val crossReferencesManager: InternalCrossReferencesManager by inject()
    private val configurationReader: ConfigurationReader by inject()
}
