package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.crystal.view.CrystalMapView

/** The views of the quick-delivery tracking page's top part: its [root], its [topBar] and its [loaderLayout]. */
class CalvizoFragmentBinding(val root: View, val topBar: TopBar, val loaderLayout: LoaderLayout) {
    /** The top bar: the brand's logo ([logoView]). */
    class TopBar(val root: View, val logoView: View?)

    /** The page's layout (its root), which the map's touches ask not to intercept them while they drag it. */
    val parentLayout: ViewGroup get() = root as ViewGroup

    /** The map under the top bar. */
    val mapContainer = MapContainer(CrystalMapView(root.context))

    class MapContainer(val mapView: CrystalMapView)

    /** The container of the page's delivery background (hidden while the page has none). */
    val deliveryBgContainer = DeliveryBgContainer(FrameLayout(root.context))

    class DeliveryBgContainer(val root: FrameLayout)

    /** The page's loader: its [progressBar], shown while the page loads. */
    class LoaderLayout(val progressBar: ProgressBar)
}
