package com.zomato.dining.experiences

import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.text.selection.c_2
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Makes the renderers of the experience page's snippets for [fragment] in [activity]. */
class ExperienceAdapterFactory(val fragment: ExperiencePageFragment, val activity: FragmentActivity) {
    fun createRenderers(): List<UniversalViewRenderer<out UniversalRvData>> = listOf(FaqCardRenderer())
}

/** Tracks the impression of each item of the page as its row comes on screen. */
class ExperienceAdapterListener : UniversalAdapter.AdapterListener {
    override fun onViewAttachedToWindow(adapter: UniversalAdapter, holder: RecyclerView.ViewHolder) {
        val item = adapter.getItem(holder.adapterPosition) ?: return
        c_2.g?.getTrackingProvider()?.trackImpression(item)
    }
}
