package com.zomato.crystal.v3.views

import androidx.lifecycle.Observer

/**
 * Observes the crystal view model's shimmer state for the screen's view lifetime and holds the
 * latest state, starting from [shimmerState] (a Boolean state counts as 1 for shown, 0 for hidden).
 */
class ShimmerObserver(
    shimmerState: Int,
) : Observer<Any?> {
    var shimmerState: Int = shimmerState
        private set

    override fun onChanged(value: Any?) {
        shimmerState =
            when (value) {
                is Int -> value
                is Boolean -> if (value) 1 else 0
                else -> shimmerState
            }
    }
}
