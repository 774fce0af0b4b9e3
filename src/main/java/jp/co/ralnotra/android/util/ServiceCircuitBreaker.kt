/*
 * Keeps a separate failure count and open-until time for each of four services and blocks calls to
 * a service once its consecutive failures reach the remote threshold. A caller asks planRound how
 * to issue a round, makes the calls, then passes each result to record, which classifies it and
 * moves to onSuccess or onFailure. All state lives in an in-memory map filled once from the Store
 * at construction. Every read and update of that map runs under one lock, and each change is
 * written back to the Store. Config is read again on each call, so enabling or disabling takes
 * effect without rebuilding.
 */
package jp.co.ralnotra.android.util

import com.google.gson.JsonParseException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

/**
 * クーポン / オファーの呼び出し先ごとの per-service サーキットブレーカ。
 * 連続失敗が [ServiceCircuitConfig.failureThreshold] 回に達したサービスを
 * [ServiceCircuitConfig.cooldownMs] の間クローズする。
 *
 * 遮断単位は [Service](coupon-mop / coupon-wmop / offer-mop / offer-wmop)。
 *
 * ## 動作
 *
 * - 連続失敗が閾値に達するとそのサービスは `OPEN`(遮断)になり、cooldown 期間中は [allow] が false を返す。
 * - cooldown 経過後は半開(half-open)プローブを許可する([isProbe])。成功すれば閉路(遮断解除 +
 *   失敗カウント0)、再び失敗すれば cooldown が再び始まる。
 * - クーポンとオファーは別カウントで管理する。
 *
 * ## フェイルオープン
 *
 * 判別不能な結果は「成功扱い」とする。設定が無効([ServiceCircuitConfig.isEnabled] == false)の間は
 * 常に素通しする。
 */
class ServiceCircuitBreaker(
    private val store: Store,
    private val config: () -> ServiceCircuitConfig = {
        RemoteConfigManager.getServiceCircuitConfig()
    },
    private val now: () -> Long = { System.currentTimeMillis() },
) {
    /**
     * 対象エンドポイント4種。
     *
     * 値は永続化キーに使う安定スラッグ。
     */
    enum class Service(
        val key: String,
    ) {
        /**
         * Each key forms the persisted key names, so renaming one leaves that service's saved
         * state unread.
         */
        COUPON_MOP("coupon-mop"),
        COUPON_WMOP("coupon-wmop"),
        OFFER_MOP("offer-mop"),
        OFFER_WMOP("offer-wmop"),
    }

    /**
     * サービス単位の結果の分類。[Outcome.FAILURE] だけが遮断カウントを進め、
     * [Outcome.SUCCESS] は状態を閉路に戻す([onSuccess])。
     */
    enum class Outcome {
        SUCCESS,
        FAILURE,
    }

    /**
     * 1ラウンド分の呼び出し発行戦略([planRound])。primary/secondary の allow 状態と半開
     * プローブの有無だけで一意に決まる。
     */
    enum class RoundPlan {
        /** いずれかが open(遮断中)。打ち切り。 */
        SKIP,

        /** primary が半開プローブ可能。 */
        PROBE_PRIMARY_FIRST,

        /** secondary が半開プローブ可能(primary はプローブ対象外)。 */
        PROBE_SECONDARY_FIRST,

        /** 両方 closed(通常運用)。並列発行。 */
        PARALLEL,
    }

    /**
     * 永続化されるサービス単位の状態。
     *
     * [openUntil] が 0 の場合は閉路(未遮断)を意味する。0 超の場合は [openUntil] の
     * 時刻まで OPEN([now] > [openUntil] で半開プローブ可能)を意味する。
     */
    data class State(
        val failureCount: Int = 0,
        val openUntil: Long = 0L,
    )

    /**
     * 状態の永続化先。プロセス再起動を跨いで遮断状態を維持するために使う
     * (本番では [SharedPrefsStore])。
     */
    interface Store {
        fun load(service: Service): State

        fun save(
            service: Service,
            state: State,
        )
    }

    // Guards every access to the states map.
    private val lock = Any()

    // store の保存済み状態を生成時にだけメモリに展開する(以降の allow/onSuccess/onFailure は
    // すべてこのマップだけを見る)。マップにない [Service] は初期状態([State()])として振る舞う。
    private val states: HashMap<Service, State> =
        run {
            // Config is read once here for the drift check; if the feature is disabled, cooldownMs
            // is 0, so any saved openUntil still in the future is cleared.
            val cooldownMs = config().cooldownMs
            val nowMs = now()
            // Every Service gets an entry, so the State() fallbacks below apply only if an entry
            // is missing.
            Service.entries.associateWithTo(HashMap()) { guardClockDrift(store.load(it), cooldownMs, nowMs) }
        }

    /**
     * 端末時計の逆行などで `openUntil` が `now + cooldownMs` を超えている保存状態を検出し、
     * 遮断を解除する(`openUntil` を 0 にする)。生成時に一度だけ処理する。
     */
    private fun guardClockDrift(
        loaded: State,
        cooldownMs: Long,
        nowMs: Long,
    ): State =
        if (loaded.openUntil - nowMs > cooldownMs) {
            // Only openUntil is cleared and failureCount is kept. With threshold 3 and a saved
            // count of 3, the next failure reopens the service at once. Example: cooldown 60000,
            // now 1000, saved openUntil 100000 gives 99000 > 60000, which clears it.
            loaded.copy(openUntil = 0L)
        } else {
            loaded
        }

    /**
     * 呼び出し分岐: いずれかが open = [RoundPlan.SKIP] / primary 半開
     * = [RoundPlan.PROBE_PRIMARY_FIRST] / secondary 半開 = [RoundPlan.PROBE_SECONDARY_FIRST] /
     * それ以外 = [RoundPlan.PARALLEL]。半開プローブは primary を優先する。
     */
    fun planRound(
        primary: Service,
        secondary: Service,
    ): RoundPlan {
        // One blocked service skips the whole round, even if the other is closed.
        if (!allow(primary) || !allow(secondary)) return RoundPlan.SKIP
        return when {
            // If both are half-open, primary wins.
            isProbe(primary) -> RoundPlan.PROBE_PRIMARY_FIRST
            isProbe(secondary) -> RoundPlan.PROBE_SECONDARY_FIRST
            else -> RoundPlan.PARALLEL
        }
    }

    /**
     * 結果を [classify] で失敗/成功に判定し、状態を更新する。
     */
    fun record(
        service: Service,
        result: Results<*>,
    ) {
        when (classify(result)) {
            Outcome.SUCCESS -> onSuccess(service)
            Outcome.FAILURE -> onFailure(service)
        }
    }

    /**
     * [service] の現在の状態。
     */
    fun stateOf(service: Service): State = synchronized(lock) { states[service] ?: State() }

    /**
     * [service] への発行を許可してよいかを返す。設定無効時は常に true。
     */
    fun allow(service: Service): Boolean {
        if (!config().isEnabled) return true
        synchronized(lock) {
            val state = states[service] ?: State()
            if (state.openUntil == 0L) return true
            // The comparison is strict, so at now == openUntil the service is still blocked. Time
            // never resets openUntil, so after cooldown every call is allowed until a success or
            // failure is recorded.
            return now() > state.openUntil
        }
    }

    /**
     * [service] が cooldown 経過後の半開プローブ可能状態かを返す。設定無効時は常に false。
     */
    fun isProbe(service: Service): Boolean {
        if (!config().isEnabled) return false
        synchronized(lock) {
            val state = states[service] ?: State()
            if (state.openUntil == 0L) return false
            // With the feature enabled, this is true exactly when allow is true and openUntil is
            // set.
            return now() > state.openUntil
        }
    }

    /**
     * [service] の発行失敗を1回分記録する。閾値に達していれば cooldown を開始する(以降
     * cooldown の間だけ OPEN)。設定無効時は状態更新を一切しない。
     */
    fun onFailure(service: Service) {
        synchronized(lock) {
            val cfg = config()
            if (!cfg.isEnabled) return
            val cooldownMs = cfg.cooldownMs
            val threshold = cfg.failureThreshold
            val state = states[service] ?: State()
            // failureCount は threshold で飽和させる
            val newCount = minOf(state.failureCount + 1, threshold)
            val newOpenUntil =
                if (newCount >= threshold) {
                    now() + cooldownMs
                } else {
                    state.openUntil
                }
            states[service] = State(failureCount = newCount, openUntil = newOpenUntil)
            // The save happens inside the lock, so saves follow the same order as the map updates.
            store.save(service, states.getValue(service))
        }
    }

    /**
     * [service] の状態を正常(閉路)に戻す(失敗カウント0 + openUntil=0)。
     * 既に正常状態のサービスでの呼び出しは書き込みをしない(no-op)。
     */
    fun onSuccess(service: Service) {
        synchronized(lock) {
            val state = states[service] ?: State()
            // Skips the Store write on the usual success path. Unlike the other methods, it does
            // not check isEnabled, so it still resets state while the feature is disabled.
            if (state.failureCount == 0 && state.openUntil == 0L) return
            states[service] = State()
            store.save(service, states.getValue(service))
        }
    }

    companion object {
        /**
         * [SharedPrefsStore] を永続化先とする共有インスタンス。
         */
        val shared: ServiceCircuitBreaker by lazy {
            // The first access builds the instance and loads saved state at that point.
            ServiceCircuitBreaker(store = SharedPrefsStore())
        }

        /**
         * The first matching branch wins. InvalidProtocolBufferException extends IOException, so
         * the parse branch must stay above the IOException branch, or parse errors would count as
         * failures.
         */
        private fun classifyFailure(error: Throwable): Outcome =
            when (error) {
                is Errors.NetworkError -> {
                    // A missing code becomes -1, which falls into the non-blocking branch.
                    val status = error.code ?: -1
                    // For example, 503 and 429 count as failures, while 404 counts as a success.
                    if (status in 500..599 || status == 408 || status == 429) {
                        Outcome.FAILURE
                    } else {
                        // 5xx/408/429 以外のエラーは遮断対象とみなさない
                        Outcome.SUCCESS
                    }
                }
                is CLRError -> {
                    val status = error.status
                    if (status in 500..599 || status == 408 || status == 429) {
                        Outcome.FAILURE
                    } else {
                        Outcome.SUCCESS // 5xx/408/429 以外のエラーは遮断対象とみなさない
                    }
                }
                // ボディのパース失敗はサーキットカウントに進めない
                is InvalidProtocolBufferException, is JsonParseException -> Outcome.SUCCESS
                is IOException -> Outcome.FAILURE
                else -> Outcome.SUCCESS
            }

        /** 失敗分類の入口。 */
        fun classify(result: Results<*>): Outcome =
            when (result) {
                is Results.Success -> Outcome.SUCCESS
                is Results.Failure -> classifyFailure(result.error)
            }
    }
}
