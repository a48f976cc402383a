package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.widget.ProgressBar

/** The views of the quick-delivery tracking page's top part: its [root], its [topBar] and its [loaderLayout]. */
class CalvizoFragmentBinding(val root: View, val topBar: TopBar, val loaderLayout: LoaderLayout) {
    /** The top bar: the brand's logo ([logoView]). */
    class TopBar(val root: View, val logoView: View?)

    /** The page's layout (its root), which the map's touches ask not to intercept them while they drag it. */
    val parentLayout: android.view.ViewGroup get() = root as android.view.ViewGroup

    /** The map under the top bar. */
    val mapContainer = MapContainer(com.zomato.crystal.view.CrystalMapView(root.context))

    class MapContainer(val mapView: com.zomato.crystal.view.CrystalMapView)

    /** The container of the page's delivery background (hidden while the page has none). */
    val deliveryBgContainer = DeliveryBgContainer(android.widget.FrameLayout(root.context))

    class DeliveryBgContainer(val root: android.widget.FrameLayout)

    /** The page's loader: its [progressBar], shown while the page loads. */
    class LoaderLayout(val progressBar: ProgressBar)
}
