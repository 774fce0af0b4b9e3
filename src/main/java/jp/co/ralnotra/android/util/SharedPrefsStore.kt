/*
 * Persists each service's breaker state as two values in one SharedPreferences file, with key
 * names built from the service key. Reads are synchronous; writes are queued through
 * SpUtil.asyncCache. The breaker calls load only while it is being built.
 */
package jp.co.ralnotra.android.util

// プロダクションの永続化先。SharedPreferences に保存し、書き込みは [SpUtil.asyncCache] で非同期に行う。
internal class SharedPrefsStore : ServiceCircuitBreaker.Store {
    override fun load(service: ServiceCircuitBreaker.Service): ServiceCircuitBreaker.State {
        // SharedPreferences が取得できない場合は初期状態を返す
        val prefs = SpUtil.get(SP_NAME) ?: return ServiceCircuitBreaker.State()
        return ServiceCircuitBreaker.State(
            failureCount = prefs.getInt(countKey(service), 0),
            openUntil = prefs.getLong(openUntilKey(service), 0L),
        )
    }

    override fun save(
        service: ServiceCircuitBreaker.Service,
        state: ServiceCircuitBreaker.State,
    ) {
        // Both fields are written in a single block.
        SpUtil.asyncCache(SP_NAME) {
            putInt(countKey(service), state.failureCount)
            putLong(openUntilKey(service), state.openUntil)
        }
    }

    private companion object {
        /**
         * Changing this name or the key formats below makes earlier saved state unreachable.
         */
        private const val SP_NAME = "service_circuit_breaker"

        /**
         * For example, COUPON_MOP maps to "coupon-mop.failureCount".
         */
        fun countKey(service: ServiceCircuitBreaker.Service) = "${service.key}.failureCount"

        fun openUntilKey(service: ServiceCircuitBreaker.Service) = "${service.key}.openUntil"
    }
}
