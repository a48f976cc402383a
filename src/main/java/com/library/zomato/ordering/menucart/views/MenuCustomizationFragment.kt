package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment

/** The customisation page of a menu item; [progressView] shows while its data loads. */
class MenuCustomizationFragment : Fragment() {
    lateinit var progressView: View
}
