/*
 * Searches offers through the view model's CLR repository, or through the CLRRepository object
 * when the model's repository is null.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.overflow.network.repositorys.CLRRepository
import jp.co.ralnotra.android.wmop.network.Results

suspend fun fetchUserRewardsPlxDeferred(
    model: MMRMainViewModel
) : Results<CLROfferResult> {
    // The third parameter keeps its default value.
    return (model.clrRepository ?: CLRRepository)
        .searchOffers(true, true)
}
