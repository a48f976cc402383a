package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** The corner radii of a snippet, in pixels. */
class CornerRadiusData(val topLeft: Float, val topRight: Float, val bottomRight: Float, val bottomLeft: Float) : Serializable
