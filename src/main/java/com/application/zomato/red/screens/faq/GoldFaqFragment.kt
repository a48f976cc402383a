package com.application.zomato.red.screens.faq

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView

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
    var floatingPillContainer: View? = null
    var floatingPillView: FloatingPillView? = null

    /** The list of the questions and answers. */
    val adapter = UniversalAdapter(emptyList())
}
