/*
 * Loads the in-store carts through the view model's CLR repository, or through the CLRRepository
 * object when the model holds none.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.overflow.network.repositorys.CLRRepository
import jp.co.ralnotra.android.wmop.network.Results

suspend fun fetchUserRewardsCartsDeferred(
    model: MMRMainViewModel
) : Results<List<CLRCart>> {
    return (model.clrRepository ?: CLRRepository)
        .getCarts(CLRApplication.INSTORE)
}
