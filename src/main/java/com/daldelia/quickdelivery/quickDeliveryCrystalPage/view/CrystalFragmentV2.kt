package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.databinding.CrystalFragmentBinding

/** The quick-delivery order tracking page; [binding] holds its views once they exist. */
class CrystalFragmentV2 : Fragment() {
    var binding: CrystalFragmentBinding? = null
}
