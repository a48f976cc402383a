package com.zomato.crystal.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.crystal.viewmodel.CrystalMapViewModel

/**
 * Moves the rider on the map only while the screen of [lifecycleOwner] is started: it turns the
 * map view model's rider movement on at start and off at stop, and lets go at destroy.
 */
class RiderMovementTracker(
    private val viewModel: CrystalMapViewModel?,
    lifecycleOwner: LifecycleOwner,
) : LifecycleEventObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> viewModel?.setRiderMovementTracking(true)
            Lifecycle.Event.ON_STOP -> viewModel?.setRiderMovementTracking(false)
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
