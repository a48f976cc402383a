package com.library.zomato.ordering.utils

/** The key of the [com.zomato.commons.events.EventBus] events of the dining flow (their content names what happened, e.g. "dine_event_master_order_created"). */
object DineEventKey
