/*
 * Converts between the app's cart and order models and the protobuf messages of the McdOrder and
 * McdHist APIs. For outgoing orders, buildCreateOrderInput picks a payment case and a delivery
 * case, then turns each cart OrderItem into an offer, coupon or product message. A product message
 * gets its sub-products from buildTree, which walks each item's node arrays into an OrderNode
 * tree, and createProduct, which turns that tree into nested messages recursively. For incoming
 * data, extension functions read delivery and payment cases out of Order and history messages to
 * fill Order, Item, Store and MdsOrder objects. There are two request shapes: one used when an
 * MdsConfig is given and one for all other orders, and each has its own item builder.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.kotlinx.scheduledEdtToJstMillis
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.toMdsAddress
import jp.co.ralnotra.android.overflow.model.McdOrderConsumerViewStatusExt.toOrderStatus
import jp.co.ralnotra.android.overflow.model.McdOrderDeliveryMethodExt.curbsideNumber
import jp.co.ralnotra.android.overflow.model.McdOrderDeliveryMethodExt.orderType
import jp.co.ralnotra.android.overflow.model.McdOrderDeliveryMethodExt.ovfPickupType
import jp.co.ralnotra.android.overflow.model.McdOrderDeliveryMethodExt.tableNumber
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdHist.HistoryListOrder
import jp.co.ralnotra.android.wmop.model.proto.McdHist.HistoryOrder
import jp.co.ralnotra.android.wmop.model.proto.McdHist.HistoryOrderGrill
import jp.co.ralnotra.android.wmop.model.proto.McdHist.HistoryOrderStore
import jp.co.ralnotra.android.wmop.model.proto.McdHist.HistoryOrderSubProduct
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.DeliveryMethod
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.DeliveryOrderStatus
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.DeliveryStatus.DS_APPROACHING_STORE
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.DeliveryStatus.DS_PICKED_UP
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.GetDeliveryOrderOutput
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.GetDeliveryOrderOutput.Error.Code
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.PaymentMethod
import jp.co.ralnotra.android.wmop.util.Timestamps
import org.joda.time.DateTime

private const val TAG = "McdOrderExt"

/**
 * Serialises a node and all its descendants depth-first. The code becomes a string, quantify
 * becomes quantity, and each child becomes a nested product in child order, so the message has the
 * same shape as the tree. Recursion depth equals tree depth.
 */
fun createProduct(node: OrderNode): McdOrder.OrderProduct {
    val product = McdOrder.OrderProduct.newBuilder()
    product.productCode = node.code.toString()
    product.quantity = node.quantify
    product.type = node.type
    val children = mutableListOf<McdOrder.OrderProduct>()
    node.children.forEach {
        children.add(createProduct(it))
    }
    product.addAllProducts(children)
    return product.build()
}

/**
 * Builds a tree whose root stands for the item itself, with quantity 1. Each merged request item
 * adds one path below the root. Its node array is read in reverse, and each node is either
 * attached under the current parent preNode or matched to a node already there. The walk then
 * moves down to that node, so later nodes nest beneath earlier ones and paths from different items
 * share the nodes where they match.
 */
fun buildTree(orderItem: OrderItem): OrderNode {
    val root = OrderNode(orderItem.productCode, McdOrder.OrderProduct.Type.PRODUCT, 1)
    mergeRequestItems(orderItem).forEach { item->
        var preNode = root
        // The cast of productDetailsData is unchecked. When it is null, the notes of a
        // ComboItemData product are used instead, and any other item contributes no nodes.
        val nodes = (item.productDetailsData as Array<OrderNode>?)?.reversed()
            ?: (item.product as? ComboItemData)?.notes?.reversed()
            ?: listOf()
        nodes.forEachIndexed { index, it ->
            var currentNode = OrderNode(it.code, it.type, 1)
            // Grill nodes are always added as new children and are never matched to existing ones;
            // the walk then continues under them.
            if (it.type == McdOrder.OrderProduct.Type.GRILL) {
                currentNode.quantify = it.quantify
                preNode.add(currentNode)
                preNode = currentNode
            } else if (it.quantify > 1) {
                if (preNode.sameNodeCode(it.code) == it.quantify) {
                    val n = nodes.getOrNull(index + 1)
                    if (n != null) {
                        val parent = preNode.findNotFillParent(it.code, n.code, n.quantify)
                        if (parent != null) {
                            currentNode = parent
                        }
                    }
                } else {
                    preNode.add(currentNode)
                }
                preNode = currentNode
            } else {
                // With quantify of 1 or less, a node that preNode.search finds for the same code
                // is reused, so items sharing a prefix share nodes. A new child is added only when
                // no such node is found.
                val findNode = preNode.search(currentNode.code)
                if (findNode != null) {
                    preNode = findNode
                } else {
                    preNode.add(currentNode)
                    preNode = currentNode
                }
            }
        }
    }
    return root
}

/**
 * Flattens an item into the list that buildTree walks. The item's own grill items come first;
 * then, for each sub-item, its grill items followed by the sub-item itself. A sub-item is left out
 * when it has no nodes, or when its joined code string is a proper substring of another
 * sub-item's. Example: sub-items with codes [1, 2, 3] and [2, 3] join to "1, 2, 3" and "2, 3". The
 * second is contained in the first, so it is dropped, but its grill items are still added.
 */
fun mergeRequestItems(orderItem: OrderItem): MutableList<OrderItem> {
    val items = mutableListOf<OrderItem>()
    orderItem.grillItems?.forEach {
        items.add(it)
    }
    orderItem.items?.forEach {
        val currentNodes = (it.productDetailsData as Array<OrderNode>?) ?: (it.product as? ComboItemData)?.notes ?: arrayOf()
        val currentCode = currentNodes.joinToString {
            it.code.toString()
        }
        val isSubSet = orderItem.items?.let { sourceList ->
            var set = false
            sourceList.forEach {
                val targetNodes = (it.productDetailsData as Array<OrderNode>?) ?: (it.product as? ComboItemData)?.notes ?: arrayOf()
                val targetCode = targetNodes.joinToString {
                    it.code.toString()
                }
                // The inequality keeps a sub-item from matching itself, so two sub-items with
                // identical code strings are both kept.
                if (targetCode != currentCode && targetCode.contains(currentCode)){
                    set = true
                }
            }
            set
        } ?: false
        it.grillItems?.forEach {
            items.add(it)
        }
        if (currentNodes.isNotEmpty() && !isSubSet) {
            items.add(it)
        }
    }
    return items
}

fun buildCoupon(orderItem: OrderItem, totalCartAmount: Int): McdOrder.OrderCoupon {
    val coupon = McdOrder.OrderCoupon.newBuilder()
    coupon.couponId = orderItem.offerInstanceUniqueId
    coupon.quantity = orderItem.quantity
    // A productCode of Int.MIN_VALUE leaves the coupon without an orderProduct, so the coupon
    // carries only the instance id and the quantity.
    if (orderItem.productCode != Int.MIN_VALUE) {
        coupon.orderProduct = buildOrderProduct(orderItem, totalCartAmount)
    }
    return coupon.build()
}

/**
 * Requires offerProduct and throws IllegalArgumentException without it; buildMopOrderItem checks
 * this before calling. Each entry from splitItems becomes one order product, and all of them share
 * the one reservation id.
 */
fun buildOrderOffer(orderItem: OrderItem, totalCartAmount: Int, reservationId: String = "") : McdOrder.OrderOffer {
    if (orderItem.offerProduct == null) {
        throw IllegalArgumentException("OrderItem must have offerProduct to build OrderOffer")
    }
    val offer = McdOrder.OrderOffer.newBuilder()
    offer.offerReservationId = reservationId
    orderItem.splitItems().forEach {
        offer.addOrderProducts(buildOrderProduct(it, totalCartAmount))
    }
    return offer.build()
}

/**
 * Item builder for requests without an MdsConfig. offerProduct is checked first, so an offer item
 * is sent as an offer even if isCreatedByMcdCoupon would also hold. Coupon items are checked next,
 * and anything else becomes a plain product.
 */
fun buildMopOrderItem(
    orderItem: OrderItem,
    totalCartAmount: Int,
    reservationId: String = ""
): McdOrder.OrderItem {
    val itemBuilder: McdOrder.OrderItem.Builder = McdOrder.OrderItem.newBuilder()
    if (orderItem.offerProduct != null) {
        itemBuilder.offer = buildOrderOffer(orderItem, totalCartAmount, reservationId)
    } else if (orderItem.isCreatedByMcdCoupon()) {
        itemBuilder.coupon = buildCoupon(orderItem, totalCartAmount)
    } else {
        itemBuilder.product = buildOrderProduct(orderItem, totalCartAmount)
    }
    return itemBuilder.build()
}

/**
 * The item's own code and quantity go on this message. Only the root's children from buildTree are
 * attached, because the root stands for the item itself. unitPrice receives the value passed as
 * totalCartAmount.
 */
fun buildOrderProduct(orderItem: OrderItem, totalCartAmount: Int) : McdOrder.OrderProduct {
    val product = McdOrder.OrderProduct.newBuilder()
    product.productCode = orderItem.productCode.toString()
    product.unitPrice = totalCartAmount
    product.quantity = orderItem.quantity
    product.addAllProducts(createProduct(buildTree(orderItem)).productsList)
    return product.build()
}


/**
 * Item builder for requests with an MdsConfig. Items with a null or blank offerInstanceUniqueId,
 * and items for which isCreatedByPlxOffer holds, become plain products. Every other item with an
 * id is sent as a coupon. offerProduct is not checked here.
 */
fun buildOrderItem(orderItem: OrderItem, totalCartAmount: Int) : McdOrder.OrderItem {
    val itemBuilder: McdOrder.OrderItem.Builder = McdOrder.OrderItem.newBuilder()
    if (orderItem.offerInstanceUniqueId.isNullOrBlank()) {
        itemBuilder.product = buildOrderProduct(orderItem, totalCartAmount)
    } else {
        if (orderItem.isCreatedByPlxOffer()) {
            itemBuilder.product = buildOrderProduct(orderItem, totalCartAmount)
        } else {
            itemBuilder.coupon = buildCoupon(orderItem, totalCartAmount)
        }
    }
    return itemBuilder.build()
}

/**
 * Applies buildOrderItem to each item in order with the same totalCartAmount; an empty list gives
 * an empty list.
 */
fun buildMDSOrderItems(items: List<OrderItem>, totalCartAmount: Int): List<McdOrder.OrderItem> {
    return items.map {
        buildOrderItem(it, totalCartAmount)
    }
}

/**
 * Maps an order type and a pickup type to a delivery case. For EAT_IN, FRONT_COUNTER gives EatIn
 * and every other pickup type gives TableDelivery. For any other order type, CURB_SIDE gives
 * CurbsidePickUp, DT_PICKUP gives DriveThru, and the rest, ADDRESS_DELIVERY included, give
 * TakeOut. Example: TAKE_OUT with TABLE_SERVICE falls through to TakeOut.
 */
fun buildFrom(
    orderTpe: OrderType,
    pickupType: OvfOrderPickupType,
    tableNumber: String = "",
    curbsideNumber: String = ""
): McdOrder.DeliveryMethod {
    val deliveryBuilder = McdOrder.DeliveryMethod.newBuilder()
    if (orderTpe == OrderType.EAT_IN) {
        if (pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            deliveryBuilder.setEatIn(McdOrder.DeliveryMethod.EatIn.newBuilder().build())
        } else {
            deliveryBuilder.setTableDelivery(
                McdOrder.DeliveryMethod.TableDelivery.newBuilder().setTableNumber(tableNumber).build()
            )
        }
    } else {
        if (pickupType == OvfOrderPickupType.CURB_SIDE) {
            deliveryBuilder.setCurbsidePickUp(
                McdOrder.DeliveryMethod.CurbsidePickUp.newBuilder().setCurbsideNumber(curbsideNumber).build()
            )
        } else if (pickupType == OvfOrderPickupType.DT_PICKUP) {
            deliveryBuilder.setDriveThru(
                McdOrder.DeliveryMethod.DriveThru.newBuilder().build()
            )
        } else {
            deliveryBuilder.setTakeOut(
                McdOrder.DeliveryMethod.TakeOut.newBuilder().build()
            )
        }
    }
    return deliveryBuilder.build()
}

/**
 * Applies the same mapping as buildFrom, but for the request's CreateDeliveryMethod. Here
 * ADDRESS_DELIVERY gets its own case, built from mdsConfig. The table and curbside numbers default
 * to empty strings, which is what the caller shown passes.
 */
fun buildCreateDeliveryMethod(
    orderTpe: OrderType,
    pickupType: OvfOrderPickupType,
    tableNumber: String = "",
    curbsideNumber: String = "",
    mdsConfig: MdsConfig? = null,
    useCashPayment: Boolean
): McdOrder.CreateDeliveryMethod {
    val deliveryBuilder = McdOrder.CreateDeliveryMethod.newBuilder()
    if (orderTpe == OrderType.EAT_IN) {
        if (pickupType == OvfOrderPickupType.FRONT_COUNTER) {
            deliveryBuilder.setEatIn(McdOrder.CreateDeliveryMethod.EatIn.newBuilder().build())
        } else {
            deliveryBuilder.setTableDelivery(
                McdOrder.CreateDeliveryMethod.TableDelivery.newBuilder().setTableNumber(tableNumber).build()
            )
        }
    } else {
        if (pickupType == OvfOrderPickupType.CURB_SIDE) {
            deliveryBuilder.setCurbsidePickUp(
                McdOrder.CreateDeliveryMethod.CurbsidePickUp.newBuilder().setCurbsideNumber(curbsideNumber).build()
            )
        } else if (pickupType == OvfOrderPickupType.DT_PICKUP) {
            deliveryBuilder.setDriveThru(
                McdOrder.CreateDeliveryMethod.DriveThru.newBuilder().build()
            )
        } else if (pickupType == OvfOrderPickupType.ADDRESS_DELIVERY) {
            deliveryBuilder.setAddressDelivery(
                McdOrder.CreateDeliveryMethod.AddressDelivery
                    .newBuilder()
                    .setAddress(mdsConfig?.address?.toMdsAddress())
                    .apply {
                        // A scheduled order takes precedence over an immediate one when both flags
                        // are true. With neither flag, no delivery time is set. Each branch uses
                        // !!, so a true flag with a null time throws NullPointerException.
                        when {
                            mdsConfig?.isScheduleOrder == true ->
                                setExpectedDeliveryAt(
                                    Timestamps.fromMillis(mdsConfig.scheduleOrderEdt!!.scheduledEdtToJstMillis())
                                )
                            mdsConfig?.isImmediateOrder == true ->
                                setEstimatedDeliveryOfCreationAt(
                                    Timestamps.fromMillis(mdsConfig.estimatedDeliveryOfCreationAt!!)
                                )
                        }
                        // The value comes from UserTagCache, given the cash flag and the store
                        // type.
                        isExcludedThirdPartyDriver =
                            UserTagCache.is3PrExcludedForCheckout(useCashPayment, mdsConfig?.storeType)
                        isDropOffEnabled = true
                        // isDropOffEnabled has just been set to true, so a drop-off is added
                        // exactly when mdsConfig.isDropOff is true. Its delivery location is set
                        // only when preferredDeliveryLocation is non-empty; otherwise the drop-off
                        // message is left empty.
                        if (isDropOffEnabled && mdsConfig?.isDropOff == true) {
                            setCreateDropOff(
                                McdOrder.CreateDropOff.newBuilder()
                                    .apply {
                                        if (mdsConfig.preferredDeliveryLocation.isNullOrEmpty().not()) {
                                            setDeliveryLocation(mdsConfig.preferredDeliveryLocation)
                                        }
                                    }
                                    .build()
                            )
                        }
                    }
                    .build()
            )
        } else {
            deliveryBuilder.setTakeOut(
                McdOrder.CreateDeliveryMethod.TakeOut.newBuilder().build()
            )
        }
    }
    return deliveryBuilder.build()
}

/**
 * Builds the full create request. Payment is chosen first and does not depend on delivery. Whether
 * mdsConfig is present then decides the delivery message, the item builder, and whether
 * hasNotification is consulted. creditCardId and googlePayToken are read only in their own payment
 * branches.
 */
fun buildCreateOrderInput(
    store: McdApi.Store,
    items: List<OrderItem>,
    orderTpe: OrderType,
    pickupType: OvfOrderPickupType,
    creditCardId: String,
    googlePayToken: String,
    totalCartAmount: Int,
    externalProvider: OvfPaymentProvider?,
    mdsConfig: MdsConfig? = null,
    hasNotification: Boolean = true,
    isCreditCardWith3DSRequired: Boolean = true,
    userPosIdToken: String? = null,
    offersToken: String? = null
): McdOrder.CreateOrderInput {
    val inputBuilder = McdOrder.CreateOrderInput.newBuilder().setStoreId(store.store.id)
    // Each token is set only when it is non-null and non-empty; otherwise the field stays unset.
    userPosIdToken?.let { if (it.isNotEmpty()) inputBuilder.setUserPosIdToken(it) }
    offersToken?.let { if (it.isNotEmpty()) inputBuilder.setOffersToken(it) }

    val paymentBuilder = McdOrder.CreatePaymentMethod.newBuilder()
    // A zero total is sent as Free, whatever provider or card was chosen. The provider is checked
    // only for a non-zero total.
    if (totalCartAmount == 0) {
        paymentBuilder.setFree(McdOrder.CreatePaymentMethod.Free.newBuilder().build())
    } else {
        // Any provider without a branch here, such as UNKNOWN, leaves the payment method with no
        // case set.
        when(externalProvider) {
            null -> {
                // With no external provider, the card id goes into a 3DS card payment that carries
                // the deeplink callback, or into a plain card payment when 3DS is not required.
                if (isCreditCardWith3DSRequired) {
                    paymentBuilder.setCreditCardWithThreeDs(
                        McdOrder.CreatePaymentMethod.CreditCardWithThreeDS.newBuilder()
                            .setUserCardId(
                                McdOrder.CreatePaymentMethod.CreditCardWithThreeDS.UserCardId.newBuilder().setValue(creditCardId).build()
                            ).setCallbackUrl(PaymentConst.card3dsDeeplink).build()
                    )
                } else {
                    paymentBuilder.setCreditCard(
                        McdOrder.CreatePaymentMethod.CreditCard.newBuilder()
                            .setUserCardId(
                                McdOrder.CreatePaymentMethod.CreditCard.UserCardId.newBuilder().setValue(creditCardId).build()
                            ).build()
                    )
                }
            }

            OvfPaymentProvider.LINEPAY ->
                paymentBuilder.setLinePay(
                    McdOrder.CreatePaymentMethod.LinePay.newBuilder()
                        .setSuccessUrl("${PaymentConst.universalLinkPrefix}/success")
                        .setErrorUrl("${PaymentConst.universalLinkPrefix}/error")
                        .setCancelUrl("${PaymentConst.universalLinkPrefix}/cancel")
                        .build()
                )

            OvfPaymentProvider.PAYPAY ->
                paymentBuilder.setPayPay(
                    McdOrder.CreatePaymentMethod.PayPay.newBuilder()
                        .setSuccessUrl("${PaymentConst.universalLinkPrefix}/success")
                        .setErrorUrl("${PaymentConst.universalLinkPrefix}/error")
                        .setCancelUrl("${PaymentConst.universalLinkPrefix}/cancel")
                        .build()
                )
            OvfPaymentProvider.CASH -> {
                paymentBuilder.setCash(McdOrder.CreatePaymentMethod.Cash.newBuilder().build())
            }
            OvfPaymentProvider.DBARAI ->
                paymentBuilder.setDbarai(
                    McdOrder.CreatePaymentMethod.Dbarai.newBuilder()
                        .setSuccessUrl("${PaymentConst.universalLinkPrefix}/success")
                        .setErrorUrl("${PaymentConst.universalLinkPrefix}/error")
                        .setCancelUrl("${PaymentConst.universalLinkPrefix}/cancel")
                        .build()
                )
            // This provider gets only success and error URLs; unlike the other redirect providers,
            // no cancel URL is set.
            OvfPaymentProvider.RAKUTENPAY ->
                paymentBuilder.setRakutenPay(
                    McdOrder.CreatePaymentMethod.RakutenPay.newBuilder()
                        .setSuccessUrl("${PaymentConst.universalLinkPrefix}/success")
                        .setErrorUrl("${PaymentConst.universalLinkPrefix}/error")
                        .build()
                )
            OvfPaymentProvider.AUPAY ->
                paymentBuilder.setAuPay(
                    McdOrder.CreatePaymentMethod.AuPay.newBuilder()
                        .setSuccessUrl("${PaymentConst.universalLinkPrefix}/success")
                        .setErrorUrl("${PaymentConst.universalLinkPrefix}/error")
                        .setCancelUrl("${PaymentConst.universalLinkPrefix}/cancel")
                        .build()
                )
            OvfPaymentProvider.GOOGLEPAY -> paymentBuilder.setGooglePay(
                McdOrder.CreatePaymentMethod.GooglePay.newBuilder().apply {
                    // An empty token leaves paymentTokenJson unset.
                    if (googlePayToken.isNotEmpty()) {
                        paymentTokenJson = googlePayToken
                    }
                }.build()
            )
            else ->{
            }
        }
    }
    inputBuilder.createPaymentMethod = paymentBuilder.build()

    // With mdsConfig, the messaging token is attached whenever TokenCache has one, regardless of
    // hasNotification. Each item goes through buildOrderItem once, without splitting by quantity.
    if (mdsConfig != null) {
        TokenCache.getToken()?.let { token->
            inputBuilder.messagingToken = token
        }
        inputBuilder.createDeliveryMethod = buildCreateDeliveryMethod(
            orderTpe,
            pickupType,
            mdsConfig = mdsConfig,
            useCashPayment = externalProvider == OvfPaymentProvider.CASH // 決済方法が現金の場合True
        )
        inputBuilder.isExcludedDonationsFromMdsMinAmountLimit = true//寄付対象商品をMDS対象外金額を除いて計算する
        // building items(products)
        inputBuilder.addAllItems(items.map { buildOrderItem(it, totalCartAmount) })
    } else {
        // Without mdsConfig, the messaging token is sent only when hasNotification is true and
        // TokenCache returns a token.
        if (hasNotification) {
            TokenCache.getToken()?.let { token->
                inputBuilder.messagingToken = token
            }
        }
        // buildFrom is called without table or curbside numbers, so those fields are sent as empty
        // strings.
        val deliveryBuilder = buildFrom(orderTpe, pickupType)
        inputBuilder.deliveryMethod = deliveryBuilder

        // Each offer item is expanded into one request item per unit of quantity. Each is built
        // from it.copy(1) and carries the reservation id at its index, and missing ids become
        // empty strings. Example: quantity 3 with reservationIds [r1, r2] gives three items
        // carrying r1, r2 and "". A quantity of 0 adds nothing for that item.
        items.forEach {
            if (it.offerProduct != null) {
                val reservationIds = it.offerProduct?.reservationIds ?: listOf()
                for(i in 0 until it.quantity) {
                    val onceItem = it.copy(1)
                    onceItem.offerProduct = it.offerProduct?.copy(reservationIds = listOf(reservationIds.getOrNull(i) ?: ""))
                    inputBuilder.addItems(buildMopOrderItem(onceItem, totalCartAmount, reservationIds.getOrNull(i) ?: ""))
                }
            } else {
                inputBuilder.addItems(buildMopOrderItem(it, totalCartAmount))
            }
        }
    }
    return inputBuilder.build()
}

/**
 * Builds an Order summary with an empty item list. A storeId that does not parse as an integer
 * falls back to 2. The order and pickup types come from the delivery case, and the table and
 * parking numbers come from the delivery method helpers.
 */
fun McdOrder.Order.toOrder() = Order().also {
    with(it) {
        orderId = shortOrderCode
        orderFullId = orderCode
        displayOrderNumber = this@toOrder.displayOrderNumber
        totalAmount = this@toOrder.totalAmount
        store.id = this@toOrder.storeId.toIntOrNull() ?: 2
        orderType = this@toOrder.orderType()
        pickupType = this@toOrder.pickupType()
        tableNumber = this@toOrder.deliveryMethod.tableNumber()
        parkingLotNumber = this@toOrder.deliveryMethod.curbsideNumber()
        status = this@toOrder.consumerViewStatus.toOrderStatus().raw
        items = mutableListOf()
    }
}

/**
 * True only for a confirmed order whose delivery case is TAKE_OUT or EAT_IN. Curbside, drive-thru,
 * table delivery and any other status give false.
 */
fun McdOrder.Order.buzzerEnable(): Boolean {
    if (consumerViewStatus != McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED) return false
    return when (deliveryMethod.methodCase) {
        DeliveryMethod.MethodCase.TAKE_OUT -> true
        DeliveryMethod.MethodCase.EAT_IN -> true
        else -> false
    }
}

fun McdOrder.Order.isCurbsideService(): Boolean {
    return deliveryMethod.methodCase == DeliveryMethod.MethodCase.CURBSIDE_PICK_UP
}

fun McdOrder.Order.isTableService(): Boolean {
    return deliveryMethod.methodCase == DeliveryMethod.MethodCase.TABLE_DELIVERY
}

/**
 * True only when the delivery status is DS_APPROACHING_STORE or DS_PICKED_UP.
 */
fun DeliveryOrderStatus.isInStatusNeedReset(): Boolean {
    return deliveryStatus == DS_APPROACHING_STORE || deliveryStatus == DS_PICKED_UP
}

/**
 * Together with pickupType, recovers the arguments that buildFrom takes. For example, DRIVE_THRU
 * gives TAKE_OUT and DT_PICKUP, which buildFrom turns back into DriveThru. TABLE_DELIVERY gives
 * EAT_IN and TABLE_SERVICE. A delivery method with no case set falls back to EAT_IN. Table and
 * curbside numbers are not recovered this way.
 */
fun McdOrder.Order.orderType(): OrderType {
    return when (this.deliveryMethod.methodCase) {
        DeliveryMethod.MethodCase.CURBSIDE_PICK_UP -> OrderType.TAKE_OUT
        DeliveryMethod.MethodCase.DRIVE_THRU -> OrderType.TAKE_OUT
        DeliveryMethod.MethodCase.TAKE_OUT -> OrderType.TAKE_OUT
        DeliveryMethod.MethodCase.EAT_IN -> OrderType.EAT_IN
        DeliveryMethod.MethodCase.TABLE_DELIVERY -> OrderType.EAT_IN
        else -> OrderType.EAT_IN
    }
}

/**
 * TAKE_OUT and EAT_IN both map to FRONT_COUNTER, so orderType is needed to tell them apart. An
 * unset case also gives FRONT_COUNTER.
 */
fun McdOrder.Order.pickupType(): OvfOrderPickupType {
    return when (this.deliveryMethod.methodCase) {
        DeliveryMethod.MethodCase.CURBSIDE_PICK_UP -> OvfOrderPickupType.CURB_SIDE
        DeliveryMethod.MethodCase.DRIVE_THRU -> OvfOrderPickupType.DT_PICKUP
        DeliveryMethod.MethodCase.TAKE_OUT -> OvfOrderPickupType.FRONT_COUNTER
        DeliveryMethod.MethodCase.EAT_IN -> OvfOrderPickupType.FRONT_COUNTER
        DeliveryMethod.MethodCase.TABLE_DELIVERY -> OvfOrderPickupType.TABLE_SERVICE
        else -> OvfOrderPickupType.FRONT_COUNTER
    }
}

/**
 * Maps three known error codes to their McdOrdError values and every other code to unrecognized.
 * The first MopError argument is always null.
 */
fun GetDeliveryOrderOutput.Error.toError(): MopError {
    return when (this.code) {
        Code.USE_RESV_SLOT_FAILED ->
            MopError(null, errorCode = McdOrdError.getDeliveryOrderUseResvSlotFailed.raw)
        Code.CREATE_ADMS_FAILED ->
            MopError(null, errorCode = McdOrdError.getDeliveryOrderCreateAdmsFailed.raw)
        Code.OUTSIDE_LATE_NIGHT_DELIVERY_AREA ->
            MopError(null, errorCode = McdOrdError.getDeliveryOrderOutsideLateNightArea.raw)
        else -> MopError(null, errorCode = McdOrdError.unrecognized.raw)
    }
}

/**
 * Each product becomes an Item, with its grills and sub-products converted one level down. A
 * product code that is not an integer becomes 0, and unitPrice is converted to Double.
 */
fun HistoryOrder.getItems() : List<Item> {
    return this.productsList.map {
        Item(
            productCode = it.attrs.productCode.toIntOrNull() ?: 0,
            productName = it.attrs.name,
            grills = it.grillsList.map { it.toOrderGrillsHistory() },
            subItems = it.subProductsList.map { it.toOrderSubItemHistory() },
            quantity = it.attrs.quantity,
            unitPrice = it.attrs.unitPrice.toDouble()
        )
    }
}

/**
 * Performs the same conversion as HistoryOrder.getItems, on the list form of an order.
 */
fun HistoryListOrder.getItems() : List<Item> {
    return this.productsList.map {
        Item(
            productCode = it.attrs.productCode.toIntOrNull() ?: 0,
            productName = it.attrs.name,
            grills = it.grillsList.map { it.toOrderGrillsHistory() },
            subItems = it.subProductsList.map { it.toOrderSubItemHistory() },
            quantity = it.attrs.quantity,
            unitPrice = it.attrs.unitPrice.toDouble()
        )
    }
}


fun HistoryOrderStore.toStore(): Store {
    return Store(
        id = this.id.toInt(),
        name = this.name,
        address = this.address,
        phone = this.phoneNumber,
        latitude = latitude,
        longitude = longitude,
    )
}

/**
 * Grill items have no grills or sub-items of their own. Here toInt throws NumberFormatException on
 * a non-numeric code, whereas top-level products fall back to 0.
 */
fun HistoryOrderGrill.toOrderGrillsHistory() : Item {
    return Item(
        productCode = this.attrs.productCode.toInt(),
        productName = this.attrs.name,
        subItems = mutableListOf(),
        quantity = this.attrs.quantity,
        unitPrice = this.attrs.unitPrice.toDouble()

    )
}

/**
 * Sub-products keep their grills but get no sub-items, so the history item tree ends at this
 * level. productCode is parsed with toInt, as for grills.
 */
fun HistoryOrderSubProduct.toOrderSubItemHistory() : Item {
    return Item(
        productCode = this.attrs.productCode.toInt(),
        productName = this.attrs.name,
        grills = this.grillsList.map { it.toOrderGrillsHistory() },
        subItems = mutableListOf(),
        quantity = this.attrs.quantity,
        unitPrice = this.attrs.unitPrice.toDouble()
    )
}

/**
 * Only the payment type is filled. Both card variants report "Card".
 */
fun HistoryOrder.orderTransaction(): OrderTransaction{
    val paymentMethod = when(paymentMethod.methodCase){
        PaymentMethod.MethodCase.PAY_PAY -> OvfPaymentProvider.PAYPAY.raw
        PaymentMethod.MethodCase.RAKUTEN_PAY -> OvfPaymentProvider.RAKUTENPAY.raw
        PaymentMethod.MethodCase.DBARAI -> OvfPaymentProvider.DBARAI.raw
        PaymentMethod.MethodCase.AU_PAY -> OvfPaymentProvider.AUPAY.raw
        PaymentMethod.MethodCase.LINE_PAY -> OvfPaymentProvider.LINEPAY.raw
        PaymentMethod.MethodCase.APPLE_PAY -> "ApplePay"
        PaymentMethod.MethodCase.GOOGLE_PAY -> OvfPaymentProvider.GOOGLEPAY.raw
        PaymentMethod.MethodCase.CREDIT_CARD -> "Card"
        PaymentMethod.MethodCase.CREDIT_CARD_WITH_THREE_DS -> "Card"
        PaymentMethod.MethodCase.CASH -> OvfPaymentProvider.CASH.raw
        else -> OvfPaymentProvider.UNKNOWN.raw
    }
    return OrderTransaction(paymentType = paymentMethod)
}

/**
 * The list form reads paymentMethodType. GOOGLE_PAY and CREDIT_CARD_WITH_THREE_DS have no branch
 * here and fall through to UNKNOWN, unlike in the HistoryOrder version.
 */
fun HistoryListOrder.orderTransaction(): OrderTransaction{
    val paymentMethod = when(paymentMethodType.methodCase){
        PaymentMethod.MethodCase.PAY_PAY -> OvfPaymentProvider.PAYPAY.raw
        PaymentMethod.MethodCase.RAKUTEN_PAY -> OvfPaymentProvider.RAKUTENPAY.raw
        PaymentMethod.MethodCase.DBARAI -> OvfPaymentProvider.DBARAI.raw
        PaymentMethod.MethodCase.AU_PAY -> OvfPaymentProvider.AUPAY.raw
        PaymentMethod.MethodCase.LINE_PAY -> OvfPaymentProvider.LINEPAY.raw
        PaymentMethod.MethodCase.APPLE_PAY -> "ApplePay"
        PaymentMethod.MethodCase.CREDIT_CARD -> "Card"
        PaymentMethod.MethodCase.CASH -> OvfPaymentProvider.CASH.raw
        else -> OvfPaymentProvider.UNKNOWN.raw
    }
    return OrderTransaction(paymentType = paymentMethod)
}

/**
 * The date is the fulfilment time in whole seconds, turned into a DateTime string in the default
 * time zone; sub-second parts are dropped. The status is set only for refunded orders and is empty
 * otherwise. pickupType comes from the delivery method.
 */
fun HistoryOrder.toHistoryOrder() : Order {
    val orderCode = this.orderCode
    val shortCode = this.shortOrderCode
    val totalAmount = this.totalAmount.toDouble()
    val orderDate = DateTime(this.fulfilmentAt.seconds*1000).toString()
    val store = this.store.toStore()
    val items = this.getItems()
    val displayOrderNumber = this.displayOrderNumber
    val transaction = this.orderTransaction()
    val orderType = this.deliveryMethod.orderType()
    val ovfPickupType = this.deliveryMethod.ovfPickupType()
    val orderStatus = if(this.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED)OrderStatue.CANCELED_REFUNDED.raw else ""
    val order = Order(
        orderId = shortCode,
        orderFullId = orderCode,
        totalAmount = totalAmount,
        dateCheckedIn = orderDate,
        items = items,
        displayOrderNumber = displayOrderNumber,
        orderTransaction = transaction,
        orderType = orderType,
        pickupType = ovfPickupType,
        status = orderStatus,
        store = store,
    )
    return order
}
/**
 * Works like toHistoryOrder, but the date comes from createdAt instead of the fulfilment time, no
 * pickupType is set, and the raw consumerViewStatus is carried along.
 */
fun HistoryOrder.toMdsHistoryOrder() : Order {
    val orderCode = this.orderCode
    val shortCode = this.shortOrderCode
    val totalAmount = this.totalAmount.toDouble()
    val orderDate = DateTime(this.createdAt.seconds*1000).toString()
    val store = this.store.toStore()
    val items = this.getItems()
    val displayOrderNumber = this.displayOrderNumber
    val transaction = this.orderTransaction()
    val orderType = this.deliveryMethod.orderType()
    val orderStatus =
        if(this.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED)
            OrderStatue.CANCELED_REFUNDED.raw
        else ""
    val consumerViewStatus = this.consumerViewStatus
    val order = Order(
        orderId = shortCode,
        orderFullId = orderCode,
        totalAmount = totalAmount,
        dateCheckedIn = orderDate,
        items = items,
        displayOrderNumber = displayOrderNumber,
        orderTransaction = transaction,
        orderType = orderType,
        status = orderStatus,
        store = store,
        consumerViewStatus = consumerViewStatus
    )
    return order
}

/**
 * orderId and displayOrderNumber are left empty, the Store is default-constructed, and the order
 * type is always TAKE_OUT. The delivery status goes into the Order as is and into the MdsOrder by
 * its enum name.
 */
fun HistoryListOrder.toMdsHistoryOrder() : MdsOrder {
    val orderCode = this.orderCode
    val totalAmount = this.totalAmount.toDouble()
    val orderDate = DateTime(this.createdAt.seconds*1000).toString()
    val store = Store()
    val items = this.getItems()
    val displayOrderNumber = ""
    val transaction = this.orderTransaction()
    val orderType = OrderType.TAKE_OUT
    val orderStatus =
        if(this.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED)
            OrderStatue.CANCELED_REFUNDED.raw
        else ""
    val deliveryStatus = this.deliveryStatus
    val consumerViewStatus = this.consumerViewStatus
    val order = Order(
        orderId = "",
        orderFullId = orderCode,
        totalAmount = totalAmount,
        dateCheckedIn = orderDate,
        items = items,
        displayOrderNumber = displayOrderNumber,
        orderTransaction = transaction,
        orderType = orderType,
        status = orderStatus,
        store = store,
        deliveryStatus = deliveryStatus,
        consumerViewStatus = consumerViewStatus
    )

    return MdsOrder(order, deliveryStatus = this.deliveryStatus.name)
}

/**
 * Copies the listed fields of oldOrder into a new message with the given delivery method. Any
 * field not copied here is left at its default, so a field added to Order must also be copied here
 * to keep its value. Status values are copied as raw ints, which keeps unrecognised enum numbers
 * intact.
 */
fun updateMcdOrderDeliveryMethod(oldOrder: McdOrder.Order, deliveryMethod: DeliveryMethod): McdOrder.Order {
    return McdOrder.Order.newBuilder().apply {
        orderCode = oldOrder.orderCode
        orderToken = oldOrder.orderToken
        shortOrderCode = oldOrder.shortOrderCode
        statusValue = oldOrder.statusValue
        consumerViewStatusValue = oldOrder.consumerViewStatusValue
        storeId = oldOrder.storeId
        setDeliveryMethod(deliveryMethod)
        paymentMethod = oldOrder.paymentMethod
        totalAmount = oldOrder.totalAmount
        addAllProducts(oldOrder.productsList)
        displayOrderNumber = oldOrder.displayOrderNumber
    }.build()
}
