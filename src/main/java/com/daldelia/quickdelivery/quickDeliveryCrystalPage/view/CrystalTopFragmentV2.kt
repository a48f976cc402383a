/*
 * Builds the tracking page's top bar in code. It is a frame holding a logo, a centred progress bar
 * and, at the back, the delivery background container, with the bar and the container both hidden
 * at first. The views are wrapped in a CalvizoFragmentBinding and stored as the fragment's
 * viewBinding.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippet

/** The top part of the quick-delivery tracking page: a bar with the brand's logo ([viewBinding]). */
class CrystalTopFragmentV2 : ViewBindingFragment() {
    /** The part's state, and the snippet that draws its delivery background. */
    var viewModel: CrystalTopViewModel? = null
    var deliveryBgSnippet: DeliveryBgSnippet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val logo = ImageView(inflater.context)
        val progressBar = ProgressBar(inflater.context).apply { visibility = View.GONE }
        val topBar = FrameLayout(inflater.context).apply {
            addView(logo)
            addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // The binding takes the bar as its root, the bar with the logo as its top bar, and the
        // progress bar as its loader. It is built before the next steps because they read its
        // deliveryBgContainer.
        val binding = CalvizoFragmentBinding(topBar, CalvizoFragmentBinding.TopBar(topBar, logo), CalvizoFragmentBinding.LoaderLayout(progressBar))
        viewBinding = binding
        deliveryBgSnippet = DeliveryBgSnippet(inflater.context).also { binding.deliveryBgContainer.root.addView(it) }
        // Index 0 places the background container behind the logo and progress bar, which were
        // added earlier.
        topBar.addView(binding.deliveryBgContainer.root.apply { visibility = View.GONE }, 0)
        return topBar
    }
}
