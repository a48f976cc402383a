package com.library.zomato.ordering.utils

/** The event key posted on the [com.zomato.commons.events.EventBus] when a dine order's payment succeeded (its content: "dine_event_payment_success"). */
object DinePaymentSuccessEvent
