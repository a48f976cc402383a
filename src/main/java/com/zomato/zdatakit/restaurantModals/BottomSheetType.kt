package com.zomato.zdatakit.restaurantModals

/** A sheet that the restaurant page opens over itself. */
enum class BottomSheetType {
    /** The restaurant's map. */
    MAP
}
