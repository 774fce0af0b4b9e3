package jp.co.ralnotra.android.network.newvmob

import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.configuration.model.ServerConfiguration

/**
 * Process-wide vmob [ServerConfiguration] state with an observable, monotonically increasing
 * **generation**.
 *
 * ### Why an immutable holder + generation
 * Config, routing signature and generation live in one immutable holder behind a single volatile
 * field, so a reader always sees a consistent combination of them.
 *
 * ### Routing signature
 * Only the 9 URL fields below take part in the change key. A new configuration whose URL fields
 * are identical to the current one is ignored: neither the stored config nor [generation] changes.
 */
object VmobConfigStore {
  private data class Holder(
    val config: ServerConfiguration?,
    val routingKey: String?,
    val generation: Int,
  )

  @Volatile
  private var holder: Holder = Holder(null, null, 0)

  /** Stable signature of the 9 URL fields only (other fields intentionally excluded). */
  private fun routingKeyOf(config: ServerConfiguration?): String? =
    config?.let {
      /**
       * Null URLs join as empty strings, so a null field and "" give the same key and never bump
       * the generation.
       */
      listOf(
        it.consumerApiUrl,
        it.offerApiUrl,
        it.offerExtApiUrl,
        it.authorizationApiUrl,
        it.activityApiUrl,
        it.activityV2ApiUrl,
        it.locationApiUrl,
        it.configurationApiUrl,
        it.advertisementApiUrl,
      ).joinToString("|") { v -> v.orEmpty() }
    }

  /** Current configuration, or null before the first load. */
  fun current(): ServerConfiguration? = holder.config

  /**
   * Monotonically increasing version. Bumps only when a **routing** field changes.
   */
  fun generation(): Int = holder.generation

  /** Config and generation taken from a single volatile read, so they are always consistent. */
  internal fun snapshot(): Pair<ServerConfiguration?, Int> = holder.let { it.config to it.generation }

  /**
   * Pull the cached configuration from persistence and push it in.
   */
  fun reloadFromPersistence() {
    setConfig(ConfigurationUtils.getServerConfigCached())
  }

  /**
   * Push a configuration. If its **routing** signature changed, the config is stored and
   * [generation] increments; otherwise the call is a no-op.
   */
  @Synchronized
  fun setConfig(config: ServerConfiguration?) {
    val newKey = routingKeyOf(config)
    // Null configs give a null key, equal to the initial key, so setConfig(null) before any load
    // is a no-op. After a load, null differs from the stored key, so the config is cleared and
    // generation still bumps.
    if (newKey == holder.routingKey) return // no routing change → keep current holder
    // The read-then-increment of generation relies on @Synchronized; readers skip the lock and
    // just read the volatile field.
    holder = Holder(config, newKey, holder.generation + 1)
  }
}
