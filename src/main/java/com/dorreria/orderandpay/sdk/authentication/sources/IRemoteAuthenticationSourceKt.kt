/*
 * Holds query-parameter names, and FAIL keys the session-token endpoints' force-fail flag.
 */
@file:JvmName("IRemoteAuthenticationSourceKt")

package com.dorreria.orderandpay.sdk.authentication.sources

const val CONSUMER_TOKEN = "consumerToken"
const val DORRERIA_AUTH = "vmobAuthorization"
const val FAIL = "fail"
