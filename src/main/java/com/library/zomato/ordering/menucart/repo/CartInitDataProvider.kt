package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.db.SavedCartIdentifier
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * What a cart page is opened with by its screen: the restaurant ([resId], [restaurant]), the kind of
 * saved cart it is, the country and service its payments are made in, and the payment chosen.
 */
interface CartInitDataProvider {
    val resId: Int
    val restaurant: Restaurant?
    val cartIdentifier: SavedCartIdentifier?
    val countryId: Int?
    val serviceType: String?
    val paymentDataProvider: PaymentDataProvider

    /** The restaurant of the cart. */
    interface Restaurant {
        val name: String?
    }

    /** The payment the user chose for the order, if any. */
    interface PaymentDataProvider {
        val paymentInstrument: PaymentInstrument?

        /** The chosen payment's type and method id (none chosen: null). */
        val selectedPaymentType: String?
            get() = paymentInstrument?.paymentMethodType
        val paymentMethodId: String?
            get() = paymentInstrument?.paymentMethodId
    }
}
