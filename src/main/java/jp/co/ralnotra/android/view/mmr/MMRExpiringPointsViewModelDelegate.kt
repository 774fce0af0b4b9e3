/*
 * Callback contract for the expiring-points view model, where a null error means the list holds
 * fetched data.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.network.newvmob.model.ExpiringPoint

interface MMRExpiringPointsViewModelDelegate {
    /**
     * 有効期限付きポイントリストを取得した場合のコールバック
     * @param error nullの場合は成功、null以外の場合エラーメッセージ
     */
    fun vmDidUpdateExpiringPoints(expiringPoints: List<ExpiringPoint>, error: String?)
}
