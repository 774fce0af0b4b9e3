package jp.co.ralnotra.android.overflow.view.settings

import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.PaymentType
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrderItem

import jp.co.ralnotra.android.overflow.model.CustomerDetails
import jp.co.ralnotra.android.overflow.model.Item
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.OrderTransaction
import jp.co.ralnotra.android.overflow.model.Store

/**
 * Returns "" when there is no transaction, the type is unrecognised, or an external provider is
 * neither LINE Pay nor PayPay. Apple Pay maps to the literal "ApplePay", not to a raw value.
 */
fun getPaymentType(order: HistoryOrder): String {
    if (order.orderTransaction?.paymentType() == PaymentType.APPLE_PAY) {
        return "ApplePay"
    }
    if (order.orderTransaction?.paymentType() == PaymentType.CARD) {
        return PaymentType.CARD.raw
    }
    if (order.orderTransaction?.paymentType() == PaymentType.EXTERNAL_PROVIDER) {
        if (order.orderTransaction?.externalProvider() == PaymentProvider.LINEPAY) {
            return PaymentProvider.LINEPAY.raw
        }
        if (order.orderTransaction?.externalProvider() ?: null == PaymentProvider.PAYPAY) {
            return PaymentProvider.PAYPAY.raw
        }
    }
    return ""
}

fun HistoryOrderItem.toItem(): Item {
    val productItem = Item()
    productItem.productCode = productCode
    productItem.productName = productName ?: ""
    productItem.quantity = quantity
    productItem.unitPrice = unitPrice
    // Sub-items and grills are converted recursively. A null list becomes an empty list, so
    // callers never see null.
    productItem.subItems = arrayListOf<Item>().apply { items?.map { add(it.toItem()) } }
    productItem.grills = arrayListOf<Item>().apply { grillItems?.map { add(it.toItem()) } }
    productItem.lineTotal = lineTotal
    productItem.offerId = offerId ?: 0
    return productItem
}

/**
 * Every nullable source field gets a default ("", 0 or 0.0), so the resulting Order holds no
 * nulls. An order without a type is treated as EAT_IN.
 */
fun HistoryOrder.toOrder(): Order {
    val mcdOrder = Order()
    mcdOrder.orderFullId = orderFullId ?: ""
    mcdOrder.orderId = orderId ?: ""
    mcdOrder.consumerId = consumerId ?: ""
    mcdOrder.dateCheckedIn = dateCheckedIn ?: ""
    mcdOrder.timeZoneId = timeZoneId ?: ""
    mcdOrder.totalAmount = totalAmount ?: 0.0
    mcdOrder.status = status()?.raw ?: ""
    mcdOrder.displayOrderNumber = displayOrderNumber ?: ""
    mcdOrder.orderType = orderType() ?: OrderType.EAT_IN
    val orderTransaction = OrderTransaction()
    orderTransaction.cardNumber = this.orderTransaction?.cardNumber ?: ""
    orderTransaction.externalProvider = this.orderTransaction?.externalProvider()?.raw ?: ""
    // This stores the display label from getPaymentType, not the SDK's raw type, so it is "" for
    // unsupported providers.
    orderTransaction.paymentType = getPaymentType(this)
    mcdOrder.orderTransaction = orderTransaction
    val customerDetails = CustomerDetails()
    customerDetails.emailAddress = this.customerDetails?.emailAddress ?: ""
    customerDetails.firstName = this.customerDetails?.firstName ?: ""
    // Language is always blank here because HistoryOrder's customer details are not read for it.
    customerDetails.language = ""
    customerDetails.lastName = this.customerDetails?.lastName ?: ""
    mcdOrder.customerDetails = customerDetails
    val mcdStore = Store()
    mcdStore.id = store?.id ?: 0
    mcdStore.name = store?.name ?: ""
    mcdStore.address = store?.address ?: ""
    mcdStore.phone = store?.phone ?: ""
    mcdStore.email = store?.email ?: ""
    mcdStore.city = store?.city ?: ""
    mcdStore.zipCode = store?.zipCode ?: ""
    mcdStore.latitude = store?.latitude ?: 0.0
    mcdStore.longitude = store?.longitude ?: 0.0
    mcdOrder.store = mcdStore
    mcdOrder.items = arrayListOf<Item>().apply { items?.map { add(it.toItem()) } }
    return mcdOrder
}
