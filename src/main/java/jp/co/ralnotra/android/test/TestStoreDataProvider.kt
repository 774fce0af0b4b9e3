/*
 * Answers product-detail requests from TestProductDataProvider, keyed by the product code as text,
 * and ignores the store argument.
 */
package jp.co.ralnotra.android.test

import com.google.protobuf.MessageLite
import jp.co.ralnotra.android.overflow.network.repositorys.IStoreDataProvider
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.network.Results

/**
 * テスト用店舗データプロバイダー
 * assetsから読み込んだ商品詳細データを返す
 */
class TestStoreDataProvider : IStoreDataProvider {
    
    override suspend fun getProductDetail(store: McdApi.Store, productCode: Int): Results<MessageLite> {
        return try {
            // A null result becomes a Failure that names product_detail_<code>.json. Exceptions
            // thrown while loading are also returned as Failure.
            TestProductDataProvider.loadProductDetailFromAssets(productCode.toString())?.let {
                Results.Success(it)
            } ?: Results.Failure(Exception("JSON file not found: product_detail_$productCode.json"))
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }

}
