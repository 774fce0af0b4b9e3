/*
 * Pairs a required store with a current location that may be null.
 */
package jp.co.ralnotra.android.event.coupon

import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.stores.models.Store

class ChooseCouponStoreEvent(val store: Store, val currentLocation: LatLng?)
