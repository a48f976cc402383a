package com.library.zomato.ordering.instructions.view

import androidx.fragment.app.Fragment

/** The page where the user writes the order's instructions (for the restaurant, the rider …). */
class InstructionsFragment : Fragment() {
    private val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(emptyList())

    /** Shows the page's rows (the instruction fields and their suggestions). */
    fun setData(items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>) = adapter.setData(items)

    /** The snippet pinned over the page's rows (a choice of one option), shown while it has data. */
    var stickySnippetData: com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data? = null
    var stickySnippetContainer: android.view.View? = null

    fun renderStickySnippet(data: com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data?) {
        stickySnippetData = data
        stickySnippetContainer?.visibility = if (data == null) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** The image at the top of the page. */
    var headerImage: android.widget.ImageView? = null

    /** Shows [data] in [headerImage] (hidden without data). */
    fun setImageData(data: com.zomato.ui.atomiclib.data.image.ImageData?) =
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(headerImage, data)

    /** The loading/error overlay over the page. */
    var nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    /** The page's save button, enabled while the instructions can be saved. */
    var saveButton: android.view.View? = null

    companion object {
        /** A tap on [fragment]'s page outside its fields: the keyboard hides and the typed field lets go of the focus. */
        @JvmStatic
        fun handleViewClick(fragment: InstructionsFragment) {
            val view = fragment.view ?: return
            com.zomato.commons.helpers.CommonsViewHelper.hideKeyboard(fragment.context, view)
            view.findFocus()?.clearFocus()
        }

        /** Enables [fragment]'s save button when [canSave] (null: not). */
        @JvmStatic
        fun updateState(fragment: InstructionsFragment, canSave: Boolean?) {
            fragment.saveButton?.isEnabled = canSave == true
        }

        /** Shows [data]'s overlay (loader, error …) over [fragment]'s page. */
        @JvmStatic
        fun applyOverlayData(fragment: InstructionsFragment, data: com.zomato.android.zcommons.overlay.NitroOverlayData?) {
            fragment.nitroOverlay?.setItem(data)
        }
    }
}
