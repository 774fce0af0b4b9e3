/*
 * Returns a product's detail for a store and Int product code as a generic protobuf MessageLite
 * inside Results.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results

interface IStoreDataProvider {

    suspend fun getProductDetail(store: McdApi.Store, productCode: Int): Results<MessageLite>

}
