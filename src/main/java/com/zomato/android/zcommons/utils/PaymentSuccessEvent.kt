package com.zomato.android.zcommons.utils

/** The key of the [com.zomato.commons.events.EventBus] event that a payment went through. */
object PaymentSuccessEvent
