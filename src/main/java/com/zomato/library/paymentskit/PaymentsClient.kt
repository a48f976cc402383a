package com.zomato.library.paymentskit

/**
 * The payment kit's client of one order: the country and the service the payments are made in
 * (payments stay a stand-in: an order is unpaid unless a test approves it).
 */
class PaymentsClient(val countryId: String?, val serviceType: String?)
