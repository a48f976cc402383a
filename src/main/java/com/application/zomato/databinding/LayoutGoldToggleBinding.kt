package com.application.zomato.databinding

import android.view.View

/** The views of layout/layout_gold_toggle (the home's floating gold toggle), under [root]. */
class LayoutGoldToggleBinding(val root: View)
