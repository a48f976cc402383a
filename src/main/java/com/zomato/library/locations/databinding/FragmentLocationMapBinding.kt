/*
 * Holds typed references to the views of the location map screen. inflate inflates the layout and
 * looks up each view by id, handing them to the constructor in parameter order. Further views are
 * looked up in property initializers while the object is built. The class also serves as a
 * LayoutAddressPickerBinding, with its POI container as the overlay.
 */
package com.zomato.library.locations.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.locations.address.v2.views.LocationPinView
import com.zomato.library.locations.address.v2.views.MessageTipView
import com.zomato.library.locations.address.v2.views.PoiToggleView
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of layout/fragment_location_map. */
class FragmentLocationMapBinding(
    val root: LinearLayout,
    val compactHeader: View,
    val compactHeaderDivider: View,
    val mapTitle: ZTextView,
    val mapTopInfo: View,
    val mapTopInfoText: ZTextView,
    val pinInfoView: View,
    val mapPin: LocationPinView,
    val bottomOverlay: View,
    val footerContainer: View,
    val footerTitle: ZTextView,
    val footerSubtitle: ZTextView,
    val locationVibrationLayoutMaps: View,
    val progressLayout: View,
    val footerButton: ZButton,
    val footerSeparator: View,
    val messageLayout: View,
    val messageContentLayout: View,
    val messageTitle: ZTextView,
    val messageSubtitle: ZTextView,
    val errorLayout: View,
    val errorText: ZTextView,
    val messageTipView: MessageTipView,
    val poiContainer: FrameLayout,
    val poiToggleView: PoiToggleView
) : LayoutAddressPickerBinding {
    /** The layer over the map that holds the places' labels. */
    override val overlayContainer: FrameLayout get() = poiContainer

    /** The button that shows the device's current location (hidden once the map went there). */
    val currentLocationView: View = root.requireViewById(R.id.current_location_view)

    /** The layer of the places' tooltips, and the pin's tooltip. */
    val tooltipContainer: FrameLayout = root.requireViewById(R.id.map_tooltip_container)
    /**
     * requireViewById throws when the id is absent, so every id looked up here and in inflate must
     * exist in fragment_location_map, or building the binding fails.
     */
    val tooltipView: View = root.requireViewById(R.id.map_tooltip_view)

    /** The map's area. */
    val mapContainer: View = root.requireViewById(R.id.map_container)

    /** The pin drawn as an image, the confirm and address layouts under the map, and the search and its suggestions above it. */
    val pinImage: ZImageView = root.requireViewById(R.id.pin_image)
    /**
     * These initializers run as part of the constructor, after inflate has already looked up the
     * constructor's views from the same root.
     */
    val confirmLayout: View = root.requireViewById(R.id.confirm_layout)
    val addressLayout: View = root.requireViewById(R.id.address_layout)
    val searchLayout: View = root.requireViewById(R.id.search_layout)
    val suggestionsLayout: View = root.requireViewById(R.id.suggestions_layout)

    /** The map's loader (its progress view). */
    val loader: View get() = progressLayout

    /**
     * inflate is the only place that maps layout ids to the constructor's parameters; building the
     * binding directly needs every view supplied by hand.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocationMapBinding {
            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // root itself. The cast assumes the layout's root is a LinearLayout and throws
            // ClassCastException otherwise.
            val root = inflater.inflate(R.layout.fragment_location_map, parent, false) as LinearLayout
            // The arguments must follow the constructor's parameter order. Many parameters share
            // the type View or ZTextView, so swapping two of them still compiles but binds the
            // wrong views.
            return FragmentLocationMapBinding(
                root,
                root.requireViewById(R.id.compact_header),
                root.requireViewById(R.id.compact_header_divider),
                root.requireViewById(R.id.map_title),
                root.requireViewById(R.id.map_top_info),
                root.requireViewById(R.id.map_top_info_text),
                root.requireViewById(R.id.pin_info_view),
                root.requireViewById(R.id.map_pin),
                root.requireViewById(R.id.bottom_overlay),
                root.requireViewById(R.id.map_footer_container),
                root.requireViewById(R.id.map_footer_title),
                root.requireViewById(R.id.map_footer_subtitle),
                root.requireViewById(R.id.location_vibration_layout_maps),
                root.requireViewById(R.id.progress_layout),
                root.requireViewById(R.id.map_footer_button),
                root.requireViewById(R.id.map_footer_separator),
                root.requireViewById(R.id.map_message_layout),
                root.requireViewById(R.id.map_message_content_layout),
                root.requireViewById(R.id.map_message_title),
                root.requireViewById(R.id.map_message_subtitle),
                root.requireViewById(R.id.map_message_error_layout),
                root.requireViewById(R.id.map_message_error_text),
                root.requireViewById(R.id.map_message_tip),
                root.requireViewById(R.id.map_poi_container),
                root.requireViewById(R.id.map_poi_toggle)
            )
        }
    }
}
