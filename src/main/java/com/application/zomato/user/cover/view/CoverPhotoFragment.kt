package com.application.zomato.user.cover.view

import androidx.fragment.app.Fragment

/**
 * The profile's cover photo page. Its observers live in the shared CoverObserver class, which reads
 * [STATIC_INIT_VALUE] first so that this class is initialised before it runs.
 */
class CoverPhotoFragment : Fragment() {
    /** The page's views: its loading/error overlay and its submit button (enabled once a cover photo is picked). */
    class Binding(val root: android.widget.FrameLayout, val nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>, val submitButton: android.view.View)

    lateinit var binding: Binding

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val root = android.widget.FrameLayout(inflater.context)
        val submitButton = android.widget.Button(inflater.context).apply { isEnabled = false }
        root.addView(submitButton)
        binding = Binding(root, com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also { root.addView(it) }, submitButton)
        return root
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
