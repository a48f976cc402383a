package com.library.zomato.ordering.dine.welcome.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import java.io.Serializable

/** The dining table's welcome page; its [overlay] shows while it loads or failed. */
class DineWelcomeFragment : BaseFragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** What the page was opened with (passed on to the sanitization sheet), and the page it shows. */
    var initModel: Serializable? = null
    var pageData: ZDineWelcomePageData? = null

    lateinit var headerTitle: TextView
    lateinit var headerSubtitle: TextView
    lateinit var logo: ImageView
    lateinit var viewPager: BaseGalleryView
    lateinit var disclaimer: TextView
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton

    fun setDisclaimer(data: TextData?) =
        AtomicViewUtils.setTextData(disclaimer, data)

    /** Shows the two buttons (each hidden without data). */
    fun setButtons(primary: ButtonData?, secondary: ButtonData?) {
        primaryButton.setButtonData(primary)
        primaryButton.visibility = if (primary == null) View.GONE else View.VISIBLE
        secondaryButton.setButtonData(secondary)
        secondaryButton.visibility = if (secondary == null) View.GONE else View.VISIBLE
    }

    /** Closes the welcome page: the screen goes back from it. */
    fun dismissWelcome() {
        if (!isAdded) return
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity?.finish()
    }
}
