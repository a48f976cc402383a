package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The profile's cover photo page. Its observers live in the shared CoverObserver class, which reads
 * [STATIC_INIT_VALUE] first so that this class is initialised before it runs.
 */
class CoverPhotoFragment : Fragment() {
    /** The page's views: its loading/error overlay and its submit button (enabled once a cover photo is picked). */
    class Binding(val root: FrameLayout, val nitroOverlay: NitroOverlay<NitroOverlayData>, val submitButton: View)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val submitButton = Button(inflater.context).apply { isEnabled = false }
        root.addView(submitButton)
        binding = Binding(root, NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }, submitButton)
        return root
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
