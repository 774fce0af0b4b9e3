/*
 * Sends the create, delete, get and update address requests through AddressClient.service,
 * building each URL from Endpoint.addr, the service name and the method name, and turning the
 * proto input into a body with protoToRequestBody from BaseRepository. All four methods follow one
 * flow. A success is wrapped by Results.success. An HTTP 401 triggers
 * AuthenticationManager.refreshWMopToken and at most one repeat of the same request. Other
 * failures go to handleError. Any exception thrown along the way, including during the refresh, is
 * returned as Results.failure rather than thrown, and callers must run these suspend functions in
 * a coroutine.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.AddressClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.network.Results

object AddressRepository : BaseRepository() {
    /**
     * Joined between Endpoint.addr and a method name, so CreateAddress is sent to Endpoint.addr +
     * "mcddyaddr.AddressService/CreateAddress".
     */
    private const val PACKAGE_DOT_SERVICE = "mcddyaddr.AddressService"

    /**
     * The request body is rebuilt from input for the retry, so input is serialized twice when a
     * 401 occurs.
     */
    suspend fun createAddress(input: McdDyAddr.CreateAddressInput): Results<McdDyAddr.CreateAddressOutput> {
        return try {
            val response = AddressClient.service.createAddress(
                Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "CreateAddress",
                protoToRequestBody(input)
            )
            if (response.isSuccessful) {
                // A successful response with no body still counts as a success, with Unit wrapped
                // in place of the output.
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Unauthorized: refresh the token and retry once
                AuthenticationManager.refreshWMopToken().run {
                    // The refreshed token is the receiver of run, and only a non-null, non-empty
                    // value leads to the retry; the token itself is not passed to the call here.
                    if (!this.isNullOrEmpty()) {
                        val responseRetry = AddressClient.service.createAddress(
                            Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "CreateAddress",
                            protoToRequestBody(input)
                        )
                        if (responseRetry.isSuccessful) {
                            Results.success(responseRetry.body() ?: Unit) as Results<Nothing>
                        } else {
                            // Only one retry is made: a second 401 is not refreshed again and ends
                            // up here.
                            handleError(responseRetry)
                        }
                    } else {
                        // When the refresh yields null or an empty string, handleError receives
                        // the first 401 response.
                        handleError(response)
                    }
                }
            } else {
                // Every non-success code other than 401, for example 500 or 403, is handed over
                // without a retry.
                handleError(response)
            }
        } catch (exception: Exception) {
            // Covers failures from the network call, from protoToRequestBody and from the token
            // refresh, so callers always get a Results value.
            Results.failure(
                exception
            )
        }
    }

    /**
     * Deletes an address through the DeleteAddress method, with the same success handling, single
     * 401 retry and error handling as createAddress.
     */
    suspend fun deleteAddress(input: McdDyAddr.DeleteAddressInput): Results<McdDyAddr.DeleteAddressOutput> {
        return try {
            val response = AddressClient.service.deleteAddress(
                Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "DeleteAddress",
                protoToRequestBody(input)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Unauthorized: refresh the token and retry once
                AuthenticationManager.refreshWMopToken().run {
                    if (!this.isNullOrEmpty()) {
                        val responseRetry = AddressClient.service.deleteAddress(
                            Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "DeleteAddress",
                            protoToRequestBody(input)
                        )
                        if (responseRetry.isSuccessful) {
                            Results.success(responseRetry.body() ?: Unit) as Results<Nothing>
                        } else {
                            handleError(responseRetry)
                        }
                    } else {
                        handleError(response)
                    }
                }
            } else {
                handleError(response)
            }
        } catch (exception: Exception) {
            Results.failure(
                exception
            )
        }
    }

    /**
     * Fetches addresses through GetAddresses with the same flow as createAddress; the output comes
     * straight from the service call, with no mapping here.
     */
    suspend fun getAddresses(input: McdDyAddr.GetAddressesInput): Results<McdDyAddr.GetAddressesOutput> {
        return try {
            val response = AddressClient.service.getAddresses(
                Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "GetAddresses",
                protoToRequestBody(input)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Unauthorized: refresh the token and retry once
                AuthenticationManager.refreshWMopToken().run {
                    if (!this.isNullOrEmpty()) {
                        val responseRetry = AddressClient.service.getAddresses(
                            Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "GetAddresses",
                            protoToRequestBody(input)
                        )
                        if (responseRetry.isSuccessful) {
                            Results.success(responseRetry.body() ?: Unit) as Results<Nothing>
                        } else {
                            handleError(responseRetry)
                        }
                    } else {
                        handleError(response)
                    }
                }
            } else {
                handleError(response)
            }
        } catch (exception: Exception) {
            Results.failure(
                exception
            )
        }
    }

    /**
     * Updates an address through UpdateAddress with the same single-retry flow; the retry repeats
     * the URL and uses a freshly built body.
     */
    suspend fun updateAddress(input: McdDyAddr.UpdateAddressInput): Results<McdDyAddr.UpdateAddressOutput> {
        return try {
            val response = AddressClient.service.updateAddress(
                Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "UpdateAddress",
                protoToRequestBody(input)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Unauthorized: refresh the token and retry once
                AuthenticationManager.refreshWMopToken().run {
                    if (!this.isNullOrEmpty()) {
                        val responseRetry = AddressClient.service.updateAddress(
                            Endpoint.addr + PACKAGE_DOT_SERVICE + "/" + "UpdateAddress",
                            protoToRequestBody(input)
                        )
                        if (responseRetry.isSuccessful) {
                            Results.success(responseRetry.body() ?: Unit) as Results<Nothing>
                        } else {
                            handleError(responseRetry)
                        }
                    } else {
                        handleError(response)
                    }
                }
            } else {
                // Non-401 errors on update are not retried.
                handleError(response)
            }
        } catch (exception: Exception) {
            Results.failure(
                exception
            )
        }
    }

}
