package com.application.zomato.user.cover.view

import androidx.fragment.app.Fragment

/**
 * The profile's cover photo page. Its observers live in the shared CoverObserver class, which reads
 * [STATIC_INIT_VALUE] first so that this class is initialised before it runs.
 */
class CoverPhotoFragment : Fragment() {
    /** The page's views: its loading/error overlay. */
    class Binding(val root: android.widget.FrameLayout, val nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>)

    lateinit var binding: Binding

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val root = android.widget.FrameLayout(inflater.context)
        binding = Binding(root, com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also { root.addView(it) })
        return root
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
