/*
 * Retrofit interface that fetches the maintenance configuration from a full URL supplied by the
 * caller, emitted as an Observable.
 */
package com.dorreria.orderandpay.sdk.configuration.sources

import com.dorreria.orderandpay.sdk.configuration.models.MaintenanceConfig

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

interface IRemoteConfigurationSource {
    @GET
    fun getMaintenanceConfig(@Url url: String) : Observable<MaintenanceConfig>
}
