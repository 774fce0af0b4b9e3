/*
 * Maps each deployment environment to its API base URL. maintenanceModeURL picks the maintenance
 * config file, which DEV, STAGING and UAT share and PRODUCTION has alone.
 */
package com.dorreria.orderandpay.sdk.commons

enum class Environment(val baseUrl: String){
    DEV("https://dev.api.example"),
    STAGING("https://staging.api.example"),
    PRODUCTION("https://api.example"),
    UAT("https://uat.api.example");


    val maintenanceModeURL: String get() = when(this) {
        DEV, STAGING, UAT -> "https://s3-ap-northeast-1.amazonaws.com/order-offline/maintcfg-dev.json"
        Environment.PRODUCTION -> "https://s3-ap-northeast-1.amazonaws.com/order-offline/maintcfg-japaneast.json"
    }

}
