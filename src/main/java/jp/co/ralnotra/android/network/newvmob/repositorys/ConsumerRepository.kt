/*
 * Exposes the consumer account operations of the remote service as suspend functions on one shared
 * object. Each function builds any request body from its arguments and hands a single call on
 * ConsumerClient.service to safeApiCall from the base repository. Results come back wrapped in
 * Results, so callers branch on success or failure instead of catching errors themselves. Only
 * getTags reshapes the payload, unwrapping the tag code list and mapping a missing one to an empty
 * list.
 */
package jp.co.ralnotra.android.network.newvmob.repositorys

import jp.co.ralnotra.android.network.newvmob.clients.ConsumerClient
import jp.co.ralnotra.android.network.newvmob.model.ActivationPlxReward
import jp.co.ralnotra.android.network.newvmob.model.CustomerVerificationToken
import jp.co.ralnotra.android.network.newvmob.model.ExpiringPoint
import jp.co.ralnotra.android.network.newvmob.model.OfferActivation
import jp.co.ralnotra.android.network.newvmob.model.PlxAddTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxConfigureMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxLoginWithMfaRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxPasswordResetRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxRedeemedOffer
import jp.co.ralnotra.android.network.newvmob.model.PlxRegisterRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxRegisterResponse
import jp.co.ralnotra.android.network.newvmob.model.PlxRemoveTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxSocialConnectRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxSocialLoginRequest
import jp.co.ralnotra.android.network.newvmob.model.PlxUpdateTagsRequest
import jp.co.ralnotra.android.network.newvmob.model.RedeemOfferRequest
import jp.co.ralnotra.android.wmop.network.Results

import okhttp3.ResponseBody

object ConsumerRepository : BaseVmobRepository() {

    /**
     * numberOfMonths defaults to 1, so a call with only the card id sends 1 as the month count
     * alongside it.
     */
    suspend fun getExpiringPointsMonths(
        loyaltyCardId: String,
        numberOfMonths: Int = 1
    ): Results<List<ExpiringPoint>> {
        return safeApiCall {
            ConsumerClient.service.getExpiringPointsMonths(
                loyaltyCardId,
                numberOfMonths
            )
        }
    }

    suspend fun requestPasswordReset(
        email: String?
    ): Results<ResponseBody> {
        // A null email is placed into the request as is; nothing here checks it before the call.
        val request = PlxPasswordResetRequest(email)
        return safeApiCall {
            ConsumerClient.service.requestPasswordReset(
                request
            )
        }
    }

    suspend fun getConsumersVerificationToken(
        numericToken: Boolean
    ): Results<CustomerVerificationToken> {
        // numericToken is forwarded unchanged as the only argument of the service call.
        return safeApiCall {
            ConsumerClient.service.getConsumersVerificationToken(
                numericToken
            )
        }
    }

    suspend fun getTags(
    ): Results<List<String>> {
        // The result is matched on its two outcomes, Success and Failure; the when must stay
        // exhaustive because its value is the function's return.
        return when (val response = safeApiCall { ConsumerClient.service.getTags() }) {
            is Results.Success -> {
                // A missing tag list, or an empty body, is reported as an empty one
                val codes = try { response.data.tagValueReferenceCodes } catch (e: ClassCastException) { null }
                // Example: a body whose code list is null, or whose read threw ClassCastException,
                // gives Success with an empty list, while a list of two codes is returned as those
                // same two codes.
                Results.success(codes ?: emptyList())
            }
            is Results.Failure -> {
                // The failure is rebuilt rather than returned as is because its type parameter is
                // the raw response type, not List<String>; the error object itself passes through
                // unchanged.
                Results.failure(response.error)
            }
        }
    }

    suspend fun removeTags(
        tags: List<String>
    ): Results<ResponseBody> {
        // The tag list goes into the request body unchanged; an empty list is still sent.
        val request = PlxRemoveTagsRequest(tags)
        return safeApiCall {
            ConsumerClient.service.removeTags(
                request
            )
        }
    }

    suspend fun addTags(
        tags: List<String>
    ): Results<ResponseBody> {
        val request = PlxAddTagsRequest(tags)
        return safeApiCall {
            ConsumerClient.service.addTags(
                request
            )
        }
    }

    suspend fun updateTags(
        add: List<String>,
        remove: List<String>
    ): Results<ResponseBody> {
        // Additions and removals travel in one request, given to the constructor in the order add,
        // then remove.
        val request = PlxUpdateTagsRequest(add, remove)
        return safeApiCall {
            ConsumerClient.service.updateTags(
                request
            )
        }
    }

    suspend fun deleteAccount(): Results<ResponseBody> {
        return safeApiCall {
            ConsumerClient.service.deleteAccount()
        }
    }

    suspend fun connectSocialAccount(
        socialSource: String?,
        credential: String?
    ): Results<ResponseBody> {
        // Both values may be null and go into the body without checks.
        val request = PlxSocialConnectRequest(socialSource, credential)
        return safeApiCall {
            ConsumerClient
                .service
                .connectSocialAccount(request)
        }
    }

    suspend fun configureMfa(
        request: PlxConfigureMfaRequest
    ): Results<ResponseBody> {
        // Unlike the tag methods, this and the login calls take a ready-built request, so the
        // caller owns its contents.
        return safeApiCall {
            ConsumerClient
                .service
                .configureMfa(request)
        }
    }

    suspend fun sendMfaOtp(
    ): Results<ResponseBody> {
        return safeApiCall {
            ConsumerClient
                .service
                .sendMfaOtp()
        }
    }

    suspend fun resendMfaOtp(
    ): Results<ResponseBody> {
        // Uses a separate service call from sendMfaOtp; both return the raw response body without
        // parsing it.
        return safeApiCall {
            ConsumerClient
                .service
                .resendMfaOtp()
        }
    }

    suspend fun loginWithMfa(
        request: PlxLoginWithMfaRequest
    ): Results<PlxLoginResponse> {
        // Returns the same PlxLoginResponse type as login and socialLogin, so callers can handle
        // all three results alike.
        return safeApiCall {
            ConsumerClient
                .service
                .loginWithMfa(request)
        }
    }

    suspend fun registerByEmail(
        request: PlxRegisterRequest
    ): Results<PlxRegisterResponse> {
        return safeApiCall {
            // registerByEmail maps onto the service's plxRegister call.
            ConsumerClient.service.plxRegister(
                request
            )
        }
    }


    suspend fun socialLogin(
        request: PlxSocialLoginRequest
    ): Results<PlxLoginResponse> {
        return safeApiCall {
            ConsumerClient.service.socialLogin(
                request
            )
        }
    }

    suspend fun login(
        request: PlxLoginRequest
    ): Results<PlxLoginResponse> {
        return safeApiCall {
            ConsumerClient.service.login(
                request
            )
        }
    }

    suspend fun offerActivation(
        cardInstanceId: String,
        id: Int
    ): Results<ActivationPlxReward> {
        // Only the offer id goes into the body; cardInstanceId is passed as a separate argument to
        // the service call.
        val request = OfferActivation(id)
        return safeApiCall {
            ConsumerClient.service.offerActivation(
                cardInstanceId, request
            )
        }
    }

    suspend fun redeemOffer(
        offerId: Int,
        offerInstanceUniqueId: String?
    ): Results<PlxRedeemedOffer> {
        // The middle constructor argument is always null here, so only offerId and the optional
        // unique instance id are filled in.
        val request = RedeemOfferRequest(offerId, null, offerInstanceUniqueId)
        return safeApiCall {
            ConsumerClient.service.redeemOffer(
                request
            )
        }
    }
}
