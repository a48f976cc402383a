package com.daldelia.quickdelivery.ui.base.payments

/**
 * Where the quick-delivery screens' payment calls go; the view model that helps with payments holds one.
 */
class PaymentRepository
