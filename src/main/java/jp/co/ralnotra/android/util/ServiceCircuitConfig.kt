package jp.co.ralnotra.android.util

import com.google.gson.annotations.SerializedName

/**
 * Remote Config から取得するサーキットブレーカの設定値
 * ([RemoteConfigManager.serviceCircuitConfig] で取得する)。
 *
 * 値のいずれかが 0 以下の場合は未投入とみなし [isEnabled] = false(=機能無効・常に透過)。
 */
data class ServiceCircuitConfig(
    // 連続失敗がこの回数に達したらサービスをクローズする。既定 0 = 機能無効。
    @SerializedName("service_circuit_failure_threshold")
    val failureThreshold: Int = 0,
    // クローズ期間(秒)。経過後は半開プローブを許可する。既定 0 = 機能無効。
    @SerializedName("service_circuit_cooldown_seconds")
    private val cooldownSeconds: Long = 0L,
) {
    /**
     * For example, 30 seconds gives 30000 ms. Zero or negative seconds also disables the breaker
     * through isEnabled.
     */
    val cooldownMs: Long get() = cooldownSeconds * 1000L

    // 片方だけ設定された不完全な設定では稼働させない
    val isEnabled: Boolean
        get() = failureThreshold > 0 && cooldownSeconds > 0L
}
