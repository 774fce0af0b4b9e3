/*
 * Function annotation that declares the authentication type and tokens a request method needs.
 */
package jp.co.ralnotra.android.network.newvmob.model

import co.braviria.sdk.authentication.model.RequestAuthenticationType

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention lets reflection read it; by default it asks for consumer authentication with
 * an access token and no refresh token.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestMeta(
    val authenticationType: RequestAuthenticationType = RequestAuthenticationType.CONSUMER,
    val needAccessToken: Boolean = true,
    val needRefreshToken: Boolean = false
)
