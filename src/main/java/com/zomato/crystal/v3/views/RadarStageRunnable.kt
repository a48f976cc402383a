package com.zomato.crystal.v3.views

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/** Starts one stage (a pulse) of the radar over an offer while the screen and its radar still show. */
abstract class RadarStageRunnable(private val fragment: CrystalTopFragmentV3, private val activity: Activity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        fragment.radarView?.startPulse(fragment.radarAnimationDuration)
    }
}

/** The first of the radar's three stages over [offer] at [point]. */
class RadarStageOneRunnable(fragment: CrystalTopFragmentV3, offer: CrystalOffersData, point: Point, activity: Activity) :
    RadarStageRunnable(fragment, activity)

/** The second of the radar's three stages over [offer] at [point]. */
class RadarStageTwoRunnable(fragment: CrystalTopFragmentV3, offer: CrystalOffersData, point: Point, activity: Activity) :
    RadarStageRunnable(fragment, activity)

/** The third of the radar's three stages over [offer] at [point]. */
class RadarStageThreeRunnable(fragment: CrystalTopFragmentV3, offer: CrystalOffersData, point: Point, activity: Activity) :
    RadarStageRunnable(fragment, activity)
