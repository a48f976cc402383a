package com.zomato.crystal.data

/** The key of the [com.zomato.commons.events.EventBus] event that the user's membership changed, so pages that show it load it again. */
object MembershipRefreshEvent
