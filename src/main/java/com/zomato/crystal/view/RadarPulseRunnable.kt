package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/** Starts one pulse of the radar over [offer] (at [point]) while the screen and its radar still show. */
abstract class RadarPulseRunnable(
    protected val fragment: CrystalTopFragmentV2,
    protected val offer: CrystalOffersData,
    protected val point: Point,
    protected val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        fragment.radarView?.startPulse(fragment.radarPulseDuration)
    }
}
