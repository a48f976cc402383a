package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/** The first of the radar's three pulses over an offer. */
class RadarFirstPulseRunnable(fragment: CrystalTopFragmentV2, offer: CrystalOffersData, point: Point, activity: Activity) :
    RadarPulseRunnable(fragment, offer, point, activity)
