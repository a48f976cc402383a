package com.library.zomato.ordering.dine.welcome.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The dining table's welcome page; its [overlay] shows while it loads or failed. */
class DineWelcomeFragment : BaseFragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>
}
