package jp.co.ralnotra.android.mds.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * 配達地図の設定を計算するコンポーネント
 *
 * DeliveryMapState から DeliveryMapRenderIntent への変換を担当します。
 */
internal object DeliveryMapConfigCalculator {

    /**
     * 2点間の距離を計算する（メートル単位）
     *
     * @param from 開始点
     * @param to 終了点
     * @return 距離（メートル）
     */
    private fun calculateDistance(from: LatLng, to: LatLng): Float {
        val results = FloatArray(1)
        // distanceBetween writes the distance in meters into results[0]; a one-element array skips
        // the bearing values it adds for longer arrays.
        Location.distanceBetween(
            from.latitude,
            from.longitude,
            to.latitude,
            to.longitude,
            results
        )
        return results[0]
    }

    /**
     * DeliveryMapState から DeliveryMapRenderIntent を計算する
     *
     * - 距離に基づく UI 表示制御
     * - カメラ位置計算
     * - 矢印表示判定
     *
     * @param state 配達地図の生状態
     * @param screenMetrics 画面サイズ情報
     * @return レンダリング設定（レンダリング不要の場合は null）
     */
    fun calculate(
        state: DeliveryMapState,
        screenMetrics: ScreenMetrics
    ): DeliveryMapRenderIntent? {
        // Past this check both user and store locations must be set; the !! assertions below throw
        // NullPointerException otherwise.
        if (!state.shouldRenderMap) return null

        val userLocation = state.userLocation!!
        val storeLocation = state.storeLocation!!

        // Stage 1: 距離判定 → マーカー表示判定
        val markerVisibility = calculateMarkerVisibility(state)

        // Stage 2: アロー構成（配達中で配達員位置が未取得かつ取得不能でない場合は表示しない）
        val arrowConfig = if (
            state.isDeliveringState &&
            state.riderLocation == null &&
            !state.isDriverLocationUnavailable
        ) {
            // While delivering, no arrow is shown until a rider fix arrives; once the driver
            // location is marked unavailable, the store arrow returns.
            null
        } else {
            calculateArrowConfig(userLocation, storeLocation, markerVisibility)
        }

        // Stage 3: カメラ境界・パディング算出
        val targetForCamera = if (markerVisibility.showRider && state.riderLocation != null) {
            // The camera frames the rider only when its marker is shown; otherwise it frames the
            // store, matching the visible marker.
            state.riderLocation
        } else {
            storeLocation
        }

        val bounds = calculateCameraBounds(userLocation, targetForCamera)
        val padding = calculateCameraPadding(
            EdtPosition.TOP,
            screenMetrics,
            isUserAboveReference = userLocation.latitude > targetForCamera.latitude
        )

        // EDT always starts at TOP here; updateWithEdtPosition moves it and recomputes the
        // padding.
        return DeliveryMapRenderIntent(
            userMarkerConfig = UserMarkerConfig(
                location = userLocation,
                showEdt = true,
                edtMinutes = state.edtMinutes,
                edtPosition = EdtPosition.TOP
            ),
            storeMarkerVisible = markerVisibility.showStore,
            riderMarkerVisible = markerVisibility.showRider,
            riderLocation = state.riderLocation,
            arrowConfig = arrowConfig,
            cameraConfig = CameraConfig(
                bounds = bounds,
                padding = padding
            )
        )
    }

    /**
     * EDTの表示位置を変更した DeliveryMapRenderIntent を返す
     *
     * ユーザーマーカーの EDT 位置とカメラパディングのみを更新します。
     *
     * @param intent 現在のレンダリング設定
     * @param edtPosition EDTの表示位置
     * @param screenMetrics 画面サイズ情報
     * @return 更新後のレンダリング設定
     */
    fun updateWithEdtPosition(
        intent: DeliveryMapRenderIntent,
        edtPosition: EdtPosition,
        screenMetrics: ScreenMetrics
    ): DeliveryMapRenderIntent {
        val userLocation = intent.userMarkerConfig.location
        // Rebuilds the camera target without the state: the rider if shown, else the arrow start
        // (the store), else the user itself.
        val referenceLocation = if (intent.riderMarkerVisible && intent.riderLocation != null) {
            intent.riderLocation
        } else {
            intent.arrowConfig?.startLocation ?: userLocation
        }

        val padding = calculateCameraPadding(
            edtPosition,
            screenMetrics,
            isUserAboveReference = userLocation.latitude > referenceLocation.latitude
        )

        // Bounds and markers are kept; only the EDT position and padding change.
        return intent.copy(
            userMarkerConfig = intent.userMarkerConfig.copy(edtPosition = edtPosition),
            cameraConfig = intent.cameraConfig.copy(padding = padding)
        )
    }

    // ========== Private Methods ==========

    /**
     * マーカー表示判定
     *
     * 距離閾値に基づいて、各マーカーの表示判定を行います。
     *
     * @param state 配達地図の生状態
     * @return マーカー表示判定結果
     */
    private fun calculateMarkerVisibility(state: DeliveryMapState): MarkerVisibility {
        val distanceToRider = if (state.riderLocation != null && state.userLocation != null) {
            calculateDistance(state.riderLocation, state.userLocation)
        } else {
            null
        }

        // A missing rider or user location counts as not nearby. The comparison is strict and in
        // meters, so a rider exactly at distanceThreshold still leaves the store shown.
        val riderNearby = distanceToRider != null && distanceToRider < state.distanceThreshold

        // Exactly one of the store and rider markers is visible.
        return MarkerVisibility(
            showStore = !riderNearby,
            showRider = riderNearby
        )
    }

    /**
     * アロー構成
     *
     * 店舗マーカーが表示されている場合に、店舗からユーザーへのアローを返します。
     *
     * @param userLocation ユーザー位置
     * @param storeLocation 店舗位置
     * @param markerVisibility マーカー表示判定
     * @return アロー構成（表示不要の場合は null）
     */
    private fun calculateArrowConfig(
        userLocation: LatLng,
        storeLocation: LatLng,
        markerVisibility: MarkerVisibility
    ): ArrowConfig? {
        val shouldShowArrowCondition = markerVisibility.showStore

        return if (shouldShowArrowCondition) {
            ArrowConfig(
                startLocation = storeLocation,  // 店舗から
                endLocation = userLocation      // ユーザーへ
            )
        } else {
            null
        }
    }

    /**
     * カメラ境界計算
     *
     * ユーザーと対象（店舗または配達員）の位置から、カメラの境界を計算します。
     *
     * @param userLocation ユーザー位置
     * @param targetLocation 対象位置（店舗または配達員）
     * @return カメラ境界
     */
    private fun calculateCameraBounds(
        userLocation: LatLng,
        targetLocation: LatLng
    ): LatLngBounds {
        // Both points are included; when they coincide, the bounds collapse to that single point.
        return LatLngBounds.Builder()
            .include(userLocation)
            .include(targetLocation)
            .build()
    }

    /**
     * カメラパディング計算
     *
     * EDTの位置やユーザーアイコンの高さなどから、カメラのパディングを計算します。
     *
     * - 上部EDT: 上 = Tips height + Base padding/8 + EDT height + Base padding, 下 = Base padding
     * - 下部EDT: 上 = Tips height + Base padding/8 + User icon height + Base padding, 下 = EDT height + Base padding
     * - 左右: Half EDT width + Base padding
     *
     * @param edtPosition EDTの表示位置
     * @param screenMetrics 画面サイズ情報
     * @param isUserAboveReference ユーザー位置が参照位置（店舗または配達員）より北側にあるかどうか（現在は未使用）
     * @return カメラパディング
     */
    private fun calculateCameraPadding(
        edtPosition: EdtPosition,
        screenMetrics: ScreenMetrics,
        isUserAboveReference: Boolean = false
    ): CameraPadding {
        val basePadding = screenMetrics.basePadding      // BasePadding
        val edtHeight = screenMetrics.edtHeight         // EdtViewHeight
        val halfEdtWidth = screenMetrics.edtWidth / 2      // half EdtViewWidth
        // Integer division, so basePadding 20 gives 2.
        val paddingEighth = screenMetrics.basePadding / 8     // BasePadding / 8
        val marginHorizontal = halfEdtWidth + basePadding  // 左右マージン計算
        val edtWidth = screenMetrics.edtWidth
        val screenWidth = screenMetrics.screenWidth

        return when (edtPosition) {
            // ────── EdtTopAddress パターン (上部EDT) ──────
            EdtPosition.TOP -> {
                // Example: tipsHeight 40, basePadding 32, edtHeight 100 and edtWidth 200 give top
                // 40+4+100+32=176, bottom 32, and left and right 100+32=132.
                CameraPadding(
                    top = screenMetrics.tipsHeight + paddingEighth + edtHeight + basePadding,
                    bottom = basePadding,
                    left = marginHorizontal,
                    right = marginHorizontal
                )
            }
            // ────── EdtBottomAddress パターン (下部EDT) ──────
            EdtPosition.BOTTOM -> {
                // With the EDT at the bottom, bottom reserves its height and top reserves the user
                // icon height instead.
                CameraPadding(
                    top = screenMetrics.tipsHeight + paddingEighth + screenMetrics.userIconHeight + basePadding,
                    bottom = edtHeight + basePadding,
                    left = marginHorizontal,
                    right = marginHorizontal
                )
            }
        }
    }


    // ========== Data Classes ==========

    /**
     * マーカー表示判定結果
     */
    private data class MarkerVisibility(
        val showStore: Boolean,
        val showRider: Boolean
    )
}
