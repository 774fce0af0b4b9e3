package jp.co.ralnotra.android.network.newvmob.auth

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import kotlinx.coroutines.runBlocking
import okhttp3.Request

/**
 * CONSUMER トークンのリフレッシュ統括。
 *
 * リフレッシュの直列化と採否判定は [VmobTokenAuthenticator] の coordinatedRefresh に委ねる。
 */
object VmobRefreshCoordinator {

  /** ロック待ち上限（ミリ秒）。 */
  private const val PROACTIVE_REFRESH_LOCK_WAIT_MS = 3000L

  /**
   * CONSUMER トークンのリフレッシュを統括経由で行い、リトライ採否を [onRefreshed] で組み立てる。
   *
   * - [alreadyRefreshed]: 他経路が既にリフレッシュ済みか。
   * - [onRefreshed]: リトライ用 [Request] を組み立てて返す。
   *
   * @return リトライ用 [Request]、リトライしない場合は `null`。
   */
  fun refreshConsumerCoordinated(
    alreadyRefreshed: () -> Boolean,
    onRefreshed: () -> Request,
  ): Request? {
    val manager = VmobTokenManager(AccessTokenUtils.getInstance())
    // Exceptions thrown by performRefresh go to coordinatedRefresh, which decides the outcome;
    // null from it means no retry.
    return VmobTokenAuthenticator.coordinatedRefresh(
      authType = RequestAuthenticationType.CONSUMER,
      waitMs = PROACTIVE_REFRESH_LOCK_WAIT_MS,
      alreadyRefreshed = alreadyRefreshed,
      refresh = {
        // 失敗時は例外をそのまま投げ、成功時は true を返す。
        val result = runBlocking {
          // runBlocking blocks the calling thread until the refresh completes.
          manager.refreshAccessTokenFor(RequestAuthenticationType.CONSUMER)
        }
        result.exceptionOrNull()?.let { throw it }
        true
      },
      onRefreshed = onRefreshed,
    )
  }
}
