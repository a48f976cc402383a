package com.library.zomato.jumbo2.tables

/** The premium-checkout tracking table: the values its animation events carry. */
class PremiumCheckoutTracking {
    enum class EventName { EVENT_NAME_UNSPECIFIED }

    enum class AnimationStateStatus { ANIMATION_STATE_UNSPECIFIED }
}
