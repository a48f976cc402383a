package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import com.application.zomato.R

/** The views of the quick-delivery order tracking page: its [loader] over the page. */
class CrystalFragmentBinding(val root: View) {
    val loader: View = root.requireViewById(R.id.loader)
}
