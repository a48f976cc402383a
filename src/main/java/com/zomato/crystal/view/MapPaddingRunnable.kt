package com.zomato.crystal.view

/**
 * Updates the map's padding of the order-tracking screen V2 after its header changed size; the
 * screen may be detached or its activity closing by then, so only while both are live.
 */
class MapPaddingRunnable(private val fragment: CrystalFragmentV2) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        fragment.updateMapPadding()
    }
}
