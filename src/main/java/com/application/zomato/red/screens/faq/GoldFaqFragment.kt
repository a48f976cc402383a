package com.application.zomato.red.screens.faq

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gold FAQ page; its host shows the page's title and bottom button ([listener]). */
class GoldFaqFragment : Fragment() {

    /** The activity that hosts the page. */
    interface Listener {
        fun setPageTitle(title: String?)
        fun setupBottomButton(buttonData: ButtonData)
    }

    val listener: Listener?
        get() = activity as? Listener

    /** The pill that floats over the page, and its container (shown while the page has a pill). */
    var floatingPillContainer: android.view.View? = null
    var floatingPillView: com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView? = null

    /** The list of the questions and answers. */
    val adapter = UniversalAdapter(emptyList())
}
