package jp.co.ralnotra.android.view.mmr

import co.braviria.sdk.VMobException
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object MMRConsentManager {

    /**
     * Reading delegate before it is set would throw, so callers test this first.
     */
    private val isDelegateInitialized: Boolean
        get() = ::delegate.isInitialized

    internal lateinit var delegate: MMRConsentManagerDelegate

    private const val MAX_PLX_RETRY = 2
    private const val MAX_TP_RETRY = 2

    // MARK: - Agree

    /**
     * Records the user's acceptance of [consentTags] on both PLX and TP concurrently.
     *
     * Returns `Success(false)` when there are no tags, no non-blank TOS URLs or either update
     * reports failure, `Success(true)` once both updates have succeeded, and [Results.Failure]
     * when the delegate is not set or an exception is thrown.
     */
    suspend fun agree(consentTags: List<ConsentTag>): Results<Boolean> {
        // This runs before the delegate check, so empty input gives Success(false) even without a
        // delegate.
        if (consentTags.isEmpty()) return Results.Success(false)

        if (!isDelegateInitialized) {
            val error = Throwable("MMRConsentManager delegate not initialized (agree)")
            return Results.Failure(VMobException(error.message))
        }

        val config = delegate.getConfig()
        // Blank URLs are dropped and duplicates removed, so two tags configured with the same URL
        // send that URL once.
        val tosURLs = consentTags.mapNotNull { tag ->
            when (tag) {
                ConsentTag.termsAndServices -> config.termsAndServices
                ConsentTag.privacyPolicy -> config.privacyPolicy
                ConsentTag.mmrTermsAndServices -> config.mmrTermsAndServices
            }.takeIf { it.isNotBlank() }
        }.distinct()

        if (tosURLs.isEmpty()) return Results.Success(false)

        return try {
            // If either async throws, coroutineScope cancels the other and rethrows, so the catch
            // below gets the exception.
            coroutineScope {
                val plxDeferred = async {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        delegate.setPLXTags(tosURLs, MAX_PLX_RETRY) { success, error ->
                            error?.let(delegate::recordException)
                            // The callback may arrive after cancellation or more than once, so
                            // resume only while the continuation is still active.
                            if (cont.isActive) cont.resume(success)
                        }
                    }
                }
                val tpDeferred = async {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        if (!isDelegateInitialized) { cont.resume(false); return@suspendCancellableCoroutine }
                        delegate.setTPTags(tosURLs, MAX_TP_RETRY) { success, error ->
                            error?.let(delegate::recordException)
                            if (cont.isActive) cont.resume(success)
                        }
                    }
                }
                // Success(true) only when both services report success.
                awaitAll(plxDeferred, tpDeferred).all { it }
            }.let { Results.Success(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isDelegateInitialized) delegate.recordException(e)
            Results.Failure(VMobException(e.message ?: "Unknown error"))
        }
    }

    /**
     * Fire-and-forget variant of [agree] launched on the main dispatcher.
     * The result is discarded.
     */
    fun agreeAsync(consentTags: List<ConsentTag>) {
        // Each call makes a new scope that nothing cancels, so the work outlives the caller.
        CoroutineScope(Dispatchers.Main).launch { agree(consentTags) }
    }

    // MARK: - Check

    /**
     * Returns the consent tags whose configured TOS URLs have not yet been agreed on PLX or TP.
     * Returns an empty list when the delegate is not set or the user is not authed.
     */
    suspend fun check(): ArrayList<ConsentTag> {
        if (!isDelegateInitialized) return arrayListOf()
        if (!delegate.isAuthed()) return arrayListOf()

        // PLX and TP are read one after the other. An error on either becomes an empty list, so
        // its tags count as not agreed.
        val agreedTags = (suspendCancellableCoroutine<List<String>> { cont ->
            delegate.getPLXTags { tags, error ->
                error?.let(delegate::recordException)
                if (cont.isActive) cont.resume(if (error != null) arrayListOf() else tags)
            }
        } + suspendCancellableCoroutine<List<String>> { cont ->
            delegate.getTPTags { tags, error ->
                error?.let(delegate::recordException)
                if (cont.isActive) cont.resume(if (error != null) arrayListOf() else tags)
            }
        }).distinct()

        val config = delegate.getConfig()
        val optIn = delegate.isOptIn()

        val tosToCheck = buildList {
            with(config) {
                if (termsAndServices.isNotBlank() && enableTermsAndConditionsVersionUpdate)
                    add(ConsentTag.termsAndServices to termsAndServices)
                if (privacyPolicy.isNotBlank() && enablePrivacyPolicyVersionUpdate)
                    add(ConsentTag.privacyPolicy to privacyPolicy)
                // The MMR terms are offered only to opted-in users, and never in restricted mode.
                if (optIn && mmrTermsAndServices.isNotBlank() && enableMmrTermsAndConditionsVersionUpdate && !RemoteConfigManager.isMMRRestrictedMode)
                    add(ConsentTag.mmrTermsAndServices to mmrTermsAndServices)
            }
        }

        // Matching is by URL. With agreed [A] and candidates (termsAndServices, A) and
        // (privacyPolicy, B), the result is [privacyPolicy].
        return ArrayList(tosToCheck.filter { (_, url) -> url !in agreedTags }.map { (tag, _) -> tag })
    }

    // MARK: - Helpers

    /**
     * Derives the [ConsentDialogType] to display from [tags], returning `true` alongside
     * the type when [ConsentTag.mmrTermsAndServices] is present.
     *
     * @return A [Pair] of the dialog type and a flag indicating whether MMR is included.
     */
    fun dialogType(tags: List<ConsentTag>): Pair<ConsentDialogType, Boolean> {
        val hasTOS = ConsentTag.termsAndServices in tags
        val hasPrivacyPolicy = ConsentTag.privacyPolicy in tags
        val hasMMR = ConsentTag.mmrTermsAndServices in tags

        // MMR never changes the dialog type. Tags holding only MMR give (none, true).
        val type = when {
            hasTOS && hasPrivacyPolicy -> ConsentDialogType.termsConditionsAndPrivacyPolicy
            hasTOS -> ConsentDialogType.termsAndConditions
            hasPrivacyPolicy -> ConsentDialogType.privacyPolicy
            else -> ConsentDialogType.none
        }
        return type to hasMMR
    }

    /**
     * Supplies the dependencies this manager needs from the consuming app.
     */
    fun setDelegate(delegate: MMRConsentManagerDelegate) {
        this.delegate = delegate
    }
}
