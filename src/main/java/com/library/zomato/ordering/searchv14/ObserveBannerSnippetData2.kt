/*
 * Applies header snippet data to the search fragment. When a value differs from the one last
 * applied, it shows the content frame and header snippet and hides the back icon. It then sets the
 * header's renderers, interaction, curation and inset, binds the data and attaches the header.
 * Finally the value is stored on the fragment, so an equal later emission does no view work.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3VR
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UiLibRendererUtils

internal class ObserveBannerSnippetData2(
    private val fragment: SearchV14Fragment,
) : (SnippetResponseData?) -> Unit {
    override fun invoke(data: SnippetResponseData?) {
        val fragment = fragment
        // The check uses equals, so a repeated equal value is skipped. So is a null emission while
        // nothing is stored yet.
        if (fragment.snippetResponse != data) {
            fragment.contentFrame2?.visibility = View.VISIBLE
            val fragment2 = fragment
            fragment2.headerSnippet?.visibility = View.VISIBLE
            fragment2.backIcon?.visibility = View.GONE
            val fragment3 = fragment
            fragment3.headerSnippet?.setHorizontalViewRenderers(
                UiLibRendererUtils.wrapRenderers(
                    fragment3.searchViewModel,
                    arrayListOf(
                        MenuPromoV2VR(fragment3.searchViewModel),
                        MenuPromoV3VR(fragment3.searchViewModel),
                    ),
                    false
                )
            )
            val fragment4 = fragment
            fragment4.headerSnippet?.setGenericHeaderInteraction(
                BannerGenericHeaderInteraction(fragment4.requireActivity())
            )
            val fragment5 = fragment
            fragment5.headerSnippet?.setCurationLambda(BannerCurationLambda())
            val fragment6 = fragment
            // The inset height comes from the last scroll offset the fragment recorded.
            fragment6.headerSnippet?.setInsetHeight(fragment6.lastScrollY)
            val fragment7 = fragment
            fragment7.headerSnippet?.setHeaderData(data)
            val fragment8 = fragment
            fragment8.headerSnippet?.onAttachToWindow()
            // The value is stored only after binding, so the next emission is compared against
            // what is now shown.
            fragment.snippetResponse = data
        }
    }
}
