/*
 * Runs a three-legged OAuth 1.0a sign-in with Twitter through ScribeJava. startTwitterLogin
 * fetches a request token on the IO dispatcher, stores it and passes the authorization URL to
 * onSuccess. Later, handleTwitterCallback reads the verifier from the redirect URL and trades it,
 * with the stored token, for an access token. It then signs a verify_credentials request and
 * returns the user id, email and token pair. The two calls share requestToken, so the callback
 * must follow a successful start on the same instance, and every result callback runs on the main
 * thread.
 */
package jp.co.ralnotra.android.util

import android.net.Uri
import com.github.scribejava.apis.TwitterApi
import com.github.scribejava.core.builder.ServiceBuilder
import com.github.scribejava.core.model.OAuth1RequestToken
import com.github.scribejava.core.model.OAuthRequest
import com.github.scribejava.core.model.Verb
import com.github.scribejava.core.oauth.OAuth10aService
import jp.co.ralnotra.android.main.SecretKeys
import jp.co.ralnotra.android.view.mop.commons.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TwitterLoginManager {
    private var requestToken: OAuth1RequestToken? = null
    private val protectedResourceUrl =
        "https://api.twitter.com/1.1/account/verify_credentials.json?include_email=true"

    /**
     * Built lazily, so a new callbackUrl takes effect only if it is set before the first use of
     * service; later changes are ignored.
     */
    private val service: OAuth10aService by lazy {
        ServiceBuilder(Constants.twitterKey)
            .apiSecret(SecretKeys.twitterSecret)
            .callback(callbackUrl)
            .build(TwitterApi.instance())
    }
    var callbackUrl: String = "twitterkit-${Constants.twitterKey}://oauth-callback/twitter"

    fun startTwitterLogin(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            // Process heavy work
            var error: Exception? = null
            // Exceptions are caught here and kept in error, with null returned, so the failure is
            // reported back on the main dispatcher instead of escaping the IO block.
            val resToken = withContext(Dispatchers.IO) {
                try {
                   service.requestToken
                }catch (e:Exception){
                    error = e
                    null
                }
            }
            if(resToken == null){
                onFailure(error ?: Exception("Request token is null"))
            }else{
                this@TwitterLoginManager.requestToken = resToken
                service.getAuthorizationUrl(resToken)?.let {
                    onSuccess(it)
                }
            }
        }

    fun handleTwitterCallback(  url:String,
                                onSuccess: (TwitterAuthorizationInfo) -> Unit,
                                onFailure: (Exception) -> Unit
                             ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Process heavy work
            try {
                val uri = Uri.parse(url)
                val oauthVerifier = uri.getQueryParameter("oauth_verifier")

                // Pairs the verifier with the token stored by startTwitterLogin; if the redirect
                // URL has no oauth_verifier query parameter, oauthVerifier is null.
                val accessToken = service.getAccessToken(requestToken, oauthVerifier)

                val accessKey = accessToken.token
                val accessSecret = accessToken.tokenSecret
                // Now let's go and ask for a protected resource.
                val oauthRequest = OAuthRequest(
                    Verb.GET,
                    protectedResourceUrl
                )
                service.signRequest(accessToken, oauthRequest)
                val response = service.execute(oauthRequest)
                // Parse the response JSON
                val jsonResponse = JSONObject(response.body)
                // getString throws when a key is absent, for example when no email is returned,
                // and the catch below passes that to onFailure.
                val userId = jsonResponse.getString("id_str")
                val userEmail = jsonResponse.getString("email")
                // Switch back to the main thread to report the result
                withContext(Dispatchers.Main) {
                    onSuccess(TwitterAuthorizationInfo(userId, userEmail, accessKey, accessSecret))
                }
            } catch (e: Exception) {
                // Switch to the main thread to notify the failure
                withContext(Dispatchers.Main) {
                    onFailure(e)
                }
            }
        }
    }


}
