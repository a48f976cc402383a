package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking page's map area; its buttons are tracked through the UI kit when tapped. */
class CrystalMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object
}
