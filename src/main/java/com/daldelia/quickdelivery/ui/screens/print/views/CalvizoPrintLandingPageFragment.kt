package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment

/** The quick-delivery print service's landing page, before its preview ([CalvizoPrintPreviewFragment]). */
class CalvizoPrintLandingPageFragment : Fragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CalvizoPrintLandingPageObserverId0: Int = 0
    }
}
