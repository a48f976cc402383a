package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daldelia.quickdelivery.ui.screens.print.viewmodel.PrintPreviewViewModel

/** The print's preview page; its footer adds the print to the cart. */
class CalvizoPrintPreviewFragment : Fragment() {
    val viewModel: PrintPreviewViewModel by viewModels()
}
