package com.zomato.crystal.util

/** The quarter of the map's screen a marker is in: First lower left, Second lower right, Third upper right, Fourth upper left. */
enum class Quadrants { First, Second, Third, Fourth }
