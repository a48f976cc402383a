package com.library.zomato.ordering.menucart.views

/** The customisation sheet's overlay (its no-content view) was tapped: the sheet loads its data again. */
class OverlayClickListener(val fragment: BaseMenuCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.fetchCustomisationData(0)
    }
}
