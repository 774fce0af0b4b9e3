/*
 * Pairs each cart failure code string with a constant, and value holds the exact string to compare
 * against.
 */
package jp.co.ralnotra.android.model.clr

enum class CLRFailureCode(val value: String) {
    INVALID_APPLICATION("OfferService.Cart.InvalidApplication"),
    CART_NOT_FOUND("OfferService.Cart.CartNotFound"),
    INVALID_CART_STATE("OfferService.Cart.InvalidCartState"),
    NO_CART_AVAILABLE("OfferService.Cart.NoCartAvailable"),
    RESERVATION_ALREADY_EXISTS("OfferService.Cart.ReservationAlreadyExists"),
    INVALID_RESERVATION("OfferService.Cart.InvalidReservation"),
    TOKEN_GENERATION_FAILURE("OfferService.Cart.TokenGenerationFailure"),
    RESERVATION_NOT_FOUND("OfferService.Cart.ReservationNotFound"),
    /**
     * The constant name is singular but the value reads CartItemsInvalid, so match on value, not
     * name.
     */
    CART_ITEM_INVALID("OfferService.Cart.CartItemsInvalid"),
    INVALID_SCOPE_TYPE("OfferService.Cart.InvalidScopeType"),
    CART_DOES_NOT_EXIST("OfferService.Cart.CartDoesNotExist"),
    /**
     * Unlike the others, this value has no OfferService.Cart prefix.
     */
    CART_IS_REDEEMED("cartIsRedeemed"),
    OTHER("Other")
}
