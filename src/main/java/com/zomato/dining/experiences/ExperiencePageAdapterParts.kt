package com.zomato.dining.experiences

import androidx.fragment.app.FragmentActivity
import com.zomato.commons.logging.CrashLogger
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Makes the renderers of the experience page's snippets for [fragment] in [activity]. */
class ExperienceAdapterFactory(val fragment: ExperiencePageFragment, val activity: FragmentActivity) {
    fun createRenderers(): List<UniversalViewRenderer<out UniversalRvData>> = listOf(FaqCardRenderer())
}

/**
 * The page's adapter listener: the experience page comes in one response, so a request for more
 * items is only logged.
 */
class ExperienceAdapterListener : UniversalAdapter.AdapterListener {
    override fun onLoadMore() {
        CrashLogger.log("ExperiencePage: load more asked; the page has no further part")
    }
}
