package com.zomato.dining.maps.viewmodel

/** The dining map page's data: [fetchMapData] loads the places where the map rests ([isInitialLoad]: where the page was opened at). */
interface DiningMapsViewModel {
    fun fetchMapData(isInitialLoad: Boolean = false)
}
