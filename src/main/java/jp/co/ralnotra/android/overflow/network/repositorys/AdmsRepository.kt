/*
 * Returns the two ADMS token requests as RxJava Observables from AddressClient.service, with URLs
 * built from Endpoint.adms, the service name and the method name. Nothing here refreshes tokens,
 * retries or wraps errors, so failures surface only through the returned Observable.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import io.reactivex.Observable
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.AddressClient
import jp.co.ralnotra.android.wmop.model.proto.McdAdms

object AdmsRepository : BaseRepository() {
    private const val PACKAGE_DOT_SERVICE = "mcdadms.ADMSTokenService"

    fun getPlacementImageToken(input: McdAdms.GetPlacementImageTokenInput): Observable<McdAdms.GetPlacementImageTokenOutput> =
        AddressClient.service.getPlacementImageToken(
            Endpoint.adms + PACKAGE_DOT_SERVICE + "/" + "GetPlacementImageToken",
            protoToRequestBody(input)
        )

    /**
     * Uses the same URL pattern as getPlacementImageToken, with GetToken as the method name.
     */
    fun getToken(input: McdAdms.GetTokenInput): Observable<McdAdms.GetTokenOutput> =
        AddressClient.service.getToken(
            Endpoint.adms + PACKAGE_DOT_SERVICE + "/" + "GetToken",
            protoToRequestBody(input)
        )

}
