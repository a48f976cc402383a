package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cart's action sheet; its lists scroll at [SCROLL_SPEED] milliseconds per inch. */
class CartActionBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /** Milliseconds to scroll one inch (densityDpi pixels). */
        const val SCROLL_SPEED = 100f

        /** The density assumed when the display metrics are unknown. */
        const val DEFAULT_DENSITY_DPI = 160
    }
}
