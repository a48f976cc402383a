package com.library.zomato.ordering.dine.welcome.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The dining table's welcome page; its [overlay] shows while it loads or failed. */
class DineWelcomeFragment : BaseFragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** What the page was opened with (passed on to the sanitization sheet), and the page it shows. */
    var initModel: java.io.Serializable? = null
    var pageData: com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData? = null

    lateinit var headerTitle: android.widget.TextView
    lateinit var headerSubtitle: android.widget.TextView
    lateinit var logo: android.widget.ImageView
    lateinit var viewPager: com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
    lateinit var disclaimer: android.widget.TextView
    lateinit var primaryButton: com.zomato.ui.atomiclib.atom.ZButton
    lateinit var secondaryButton: com.zomato.ui.atomiclib.atom.ZButton

    fun setDisclaimer(data: com.zomato.ui.atomiclib.data.text.TextData?) =
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setTextData(disclaimer, data)

    /** Shows the two buttons (each hidden without data). */
    fun setButtons(primary: com.zomato.ui.atomiclib.data.button.ButtonData?, secondary: com.zomato.ui.atomiclib.data.button.ButtonData?) {
        primaryButton.setButtonData(primary)
        primaryButton.visibility = if (primary == null) android.view.View.GONE else android.view.View.VISIBLE
        secondaryButton.setButtonData(secondary)
        secondaryButton.visibility = if (secondary == null) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** Closes the welcome page: the screen goes back from it. */
    fun dismissWelcome() {
        if (!isAdded) return
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity?.finish()
    }
}
