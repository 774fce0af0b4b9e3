/*
 * Decides which ICLRRepository callers receive and which cart in a list counts as selected. A
 * repository passed to setCustomRepository takes precedence over the CLRRepository object, which
 * is cached on first use. resetDataSources clears both and the selected cart id.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.overflow.network.repositorys.CLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository

object CLRDataSourceManager {
    var selectedCartId: String? = null
    private var realDataSource: ICLRRepository? = null
    private var customRepository: ICLRRepository? = null

    /**
     * The first call caches CLRRepository, and later calls reuse it until resetDataSources clears
     * it.
     */
    private fun getRealDataSource(): ICLRRepository = realDataSource ?: CLRRepository.also {
        realDataSource = it
    }

    /** Property form of getRepository, for the callers that read it so. */
    @get:JvmName("repositoryValue")
    val repository: ICLRRepository get() = getRepository()

    fun getRepository(): ICLRRepository {
        return customRepository ?: getRealDataSource()
    }

    fun setCustomRepository(repository: ICLRRepository?) {
        customRepository = repository
    }

    fun resetDataSources() {
        realDataSource = null
        customRepository = null
        selectedCartId = null
    }

    /**
     * Returns at most one cart: the one whose id matches selectedCartId, else the first OPEN cart
     * with reservations, else the first OPEN cart, else an empty list. An unmatched id falls
     * through to the same fallback.
     */
    fun filterToSelectedCart(allCarts: List<CLRCart>): List<CLRCart> {
        if (allCarts.isEmpty()) return emptyList()

        // Try to find cart with selected ID
        val targetCart = selectedCartId?.let { id ->
            allCarts.find { it.id == id }
        } ?: run {
            // Fallback to first OPEN cart with reservations, then first OPEN cart
            allCarts.find {
                it.state == CLRCartState.OPEN.value && it.reservations.isNotEmpty()
            } ?: allCarts.find {
                it.state == CLRCartState.OPEN.value
            }
        }

        return targetCart?.let { listOf(it) } ?: emptyList()
    }
}
