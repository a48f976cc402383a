/*
 * Observer for a nullable coordinate pair that positions the scratch card according to the current
 * bottom sheet state.
 */
package com.zomato.crystal.v3.views

internal class CrystalFragmentV3ObserveLiveData1 internal constructor(val v: CrystalFragmentV3):
    Function1<Pair<Float, Float>?, Unit> {
  override fun invoke(it: Pair<Float, Float>?) {
    // Does nothing without a view model. y is the header's y when the header is visible; otherwise
    // it is second plus the container height, e.g. 400 + 120 = 520.
    v.viewModel?.let { bottomSheet ->
            v.setScratchCardCoordinates(bottomSheet.getCurrentBottomsheetState(), it?.first, if (v.viewModel?.isHeaderVisible() == true) v.headerView?.y else it?.second?.plus(
                v.bottomContainerView?.height ?: 0))
        }
  }
}
