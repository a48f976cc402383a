package com.zomato.library.locations.fragment

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.gps.LocationAccuracyValidator
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.locationkit.utils.LocationListenerRegistry
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.tabbed.location.LocationNudgeData
import com.zomato.library.locations.views.LocationSnippet
import com.application.zomato.R
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.iconGlyph

/**
 * A page that shows the user's location on top (a search or listing page): once its view is made
 * it looks up its views ([initViews]) and, when it shows the location ([shouldShowLocation]),
 * fetches the device location, which reaches every location listener of the app.
 */
abstract class LocationFragment : LazyStubFragment() {

    /** The page's location bar (the view of id location_snippet in its layout); null when it has none. */
    var locationSnippet: LocationSnippet? = null

    /** Looks up the page's views. */
    abstract fun initViews()

    /** True when the page shows (and so fetches) the user's location. */
    abstract fun shouldShowLocation(): Boolean

    /** Where a location search from this page is tracked as started. */
    abstract fun getSearchSource(): LocationSearchSource?

    /** What a tap on the location bar's left action does; true when it handled the tap. */
    abstract fun getLeftActionClickListener(): Function0<Boolean>

    /** The icon font code of the location bar's left action. */
    abstract fun getLeftIconFont(): String

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        locationSnippet = inflatedView.findViewById(R.id.location_snippet)
        locationSnippet?.getLeftActionIconFontView()?.apply {
            text = iconGlyph(getLeftIconFont()) ?: getLeftIconFont()
            setOnClickListener { getLeftActionClickListener().invoke() }
        }
        initViews()
        if (shouldShowLocation()) requestLocation(savedInstanceState == null)
    }

    /** Whether the page can show things: it is added, has its view, and its activity is alive. */
    fun isUiAvailable(): Boolean {
        val activity = activity ?: return false
        return isAdded && view != null && !activity.isFinishing && !activity.isDestroyed
    }

    /** The page's header with the location bar and the profile picture, once the view is made. */
    open fun getHeaderView(): View? = view?.findViewById(R.id.location_header_container)

    /**
     * Shows the user's profile picture [image] in [imageView], padded by [layoutConfigData]'s
     * padding dimensions.
     */
    fun loadProfileImage(imageView: ImageView, image: ImageData?, layoutConfigData: LayoutConfigData) {
        val res = imageView.resources
        fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
        imageView.setPadding(
            px(layoutConfigData.leftPaddingResId),
            px(layoutConfigData.topPaddingResId),
            px(layoutConfigData.rightPaddingResId),
            px(layoutConfigData.bottomPaddingResId)
        )
        AtomicViewUtils.setImageData(imageView, image, null)
    }

    /** Whether the location nudge can show: only while the page can show things. */
    fun canShowNudge(): Boolean = isUiAvailable()

    /** The location bar, whose title and subtitle the nudge points at. */
    fun getLocationHeaderView(): View? = locationSnippet

    /** Shows [nudgeData]'s text in a popup below [anchor], padded by [layoutConfigData]'s padding dimensions. */
    fun showNudge(anchor: View, nudgeData: LocationNudgeData, layoutConfigData: LayoutConfigData) {
        val res = anchor.resources
        fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
        val textView = TextView(anchor.context).apply {
            text = nudgeData.text
            setPadding(px(layoutConfigData.leftPaddingResId), px(layoutConfigData.topPaddingResId), px(layoutConfigData.rightPaddingResId), px(layoutConfigData.bottomPaddingResId))
        }
        PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
    }

    /** Styles the status bar for the page: dark icons over its light top. */
    open fun setupStatusBar() {
        activity?.let { StatusBarUtils.applyLightStatusBar(it) }
    }

    /**
     * Fetches the device location when [shouldRequest]; the location (or the failure) goes to the
     * app's location listeners.
     */
    open fun requestLocation(shouldRequest: Boolean) {
        val context = context ?: return
        if (!shouldRequest) return
        LocationKitHelper.getInstance().fetchLocation(object : LocationFetchCallback {
            override fun getContext(): Context = context
            override fun onPermissionDenied() = LocationListenerRegistry.getInstance().onLocationFetchFailed()
            override fun onFetchCancelled() = LocationListenerRegistry.getInstance().onLocationFetchFailed()
            override fun onLocationDisabled() = LocationListenerRegistry.getInstance().onLocationFetchFailed()
            override fun onPermissionRequired(activity: Activity) =
                LocationListenerRegistry.getInstance().onLocationFetchFailed()
            override fun onLocationFetchFailed(error: String?) = LocationListenerRegistry.getInstance().onLocationFetchFailed()
            override fun onLocationFetched(location: Location) {
                val zomatoLocation = ZomatoLocation().apply { latLng = ZLatLng(location.latitude, location.longitude) }
                LocationListenerRegistry.getInstance().onLocationFetched(zomatoLocation)
            }
        }, object : LocationAccuracyValidator {
            override fun isAccurate(location: Location?): Boolean = location != null
        })
    }

    companion object {
        /**
         * A toolbar icon ([iconData]) of [fragment] was tapped: the tap is tracked unless the icon
         * opts out, and [actionItemData] runs from the screen while it is attached.
         */
        @JvmStatic
        fun onToolbarIconClicked(fragment: LocationFragment?, iconData: IconData?, actionItemData: ActionItemData?) {
            if (iconData != null && !iconData.disableClickTracking()) {
                AtomicInit.providerHolder?.trackingProvider?.trackClick(iconData)
            }
            val context = fragment?.context ?: return
            actionItemData?.let { resolveClickAction(context, it, null, null, null) }
        }
    }
}
