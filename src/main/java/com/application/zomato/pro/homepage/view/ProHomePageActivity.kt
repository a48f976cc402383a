package com.application.zomato.pro.homepage.view

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The Zomato Pro home page; its close button finishes it. Its pages give it the background they share. */
class ProHomePageActivity : AppCompatActivity(), ProPlanPageV2Fragment.PageInteraction {

    /** The page's window takes [model]'s background colour (a colour that cannot be read changes nothing). */
    override fun setUniversalBackground(model: ProHomePageInitModel) {
        AtomicViewUtils.getColorFromData(this, model.universalBgColor)?.let { window.decorView.setBackgroundColor(it) }
    }
}
