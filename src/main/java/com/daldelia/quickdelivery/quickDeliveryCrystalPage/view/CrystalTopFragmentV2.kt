package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding

/** The top part of the quick-delivery tracking page: a bar with the brand's logo ([viewBinding]). */
class CrystalTopFragmentV2 : Fragment() {
    var viewBinding: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val logo = ImageView(inflater.context)
        val topBar = FrameLayout(inflater.context).apply { addView(logo) }
        viewBinding = CalvizoFragmentBinding(topBar, CalvizoFragmentBinding.TopBar(topBar, logo))
        return topBar
    }
}
