package com.library.zomato.ordering.instructions.view

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data

/** The page where the user writes the order's instructions (for the restaurant, the rider …). */
class InstructionsFragment : Fragment() {
    private val adapter = UniversalAdapter(emptyList())

    /** Shows the page's rows (the instruction fields and their suggestions). */
    fun setData(items: List<UniversalRvData>) = adapter.setData(items)

    /** The snippet pinned over the page's rows (a choice of one option), shown while it has data. */
    var stickySnippetData: ChooseOneSnippetType1Data? = null
    var stickySnippetContainer: View? = null

    fun renderStickySnippet(data: ChooseOneSnippetType1Data?) {
        stickySnippetData = data
        stickySnippetContainer?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /** The image at the top of the page. */
    var headerImage: ImageView? = null

    /** Shows [data] in [headerImage] (hidden without data). */
    fun setImageData(data: ImageData?) =
        AtomicViewUtils.setImageData(headerImage, data)

    /** The loading/error overlay over the page. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /** The page's save button, enabled while the instructions can be saved. */
    var saveButton: View? = null

    companion object {
        /** A tap on [fragment]'s page outside its fields: the keyboard hides and the typed field lets go of the focus. */
        @JvmStatic
        fun handleViewClick(fragment: InstructionsFragment) {
            val view = fragment.view ?: return
            CommonsViewHelper.hideKeyboard(fragment.context, view)
            view.findFocus()?.clearFocus()
        }

        /** Enables [fragment]'s save button when [canSave] (null: not). */
        @JvmStatic
        fun updateState(fragment: InstructionsFragment, canSave: Boolean?) {
            fragment.saveButton?.isEnabled = canSave == true
        }

        /** Shows [data]'s overlay (loader, error …) over [fragment]'s page. */
        @JvmStatic
        fun applyOverlayData(fragment: InstructionsFragment, data: NitroOverlayData?) {
            fragment.nitroOverlay?.setItem(data)
        }
    }
}
