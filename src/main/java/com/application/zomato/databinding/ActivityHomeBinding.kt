/*
 * Looks up the home screen's views once, when the binding is built from the inflated activity_home
 * layout. Each field uses requireViewById, so a missing id throws during construction instead of
 * leaving a null field. The gold toggle is wrapped in its own binding around its included view.
 * Instances come only from inflate, because the constructor is private.
 */
package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** The views of layout/activity_home. */
class ActivityHomeBinding private constructor(val root: DrawerLayout) {
    /**
     * Fields are set in declaration order, so the first id the layout lacks stops construction at
     * that field.
     */
    val homeRoot: FrameLayout = root.requireViewById(R.id.home_root)
    val homeMenu: ImageView = root.requireViewById(R.id.home_menu)
    val homeDrawer: FrameLayout = root.requireViewById(R.id.home_drawer)
    val viewPager: ViewPager = root.requireViewById(R.id.viewPager)
    val bottomBar: LinearLayout = root.requireViewById(R.id.bottomBar)
    val bottomNavigation: BottomNavigationView = root.requireViewById(R.id.bottomNavigation)
    val bottomBarTrailingImage: ImageView = root.requireViewById(R.id.bottomBarTrailingImage)
    val overlayContainer: FrameLayout = root.requireViewById(R.id.overlayContainer)
    val pipBackground: View = root.requireViewById(R.id.pipBackground)
    val pipContainer: FrameLayout = root.requireViewById(R.id.pipContainer)
    val loadingContainer: FrameLayout = root.requireViewById(R.id.loadingContainer)
    val shimmerView: ShimmerView = root.requireViewById(R.id.shimmerView)
    val nitroOverlay: BaseNitroOverlay<NitroOverlayData> = root.requireViewById(R.id.nitroOverlay)
    val floatingViewContainer: FrameLayout = root.requireViewById(R.id.floatingViewContainer)
    val goldToggleLayout: LayoutGoldToggleBinding = LayoutGoldToggleBinding(root.requireViewById(R.id.goldToggleLayout))

    companion object {
        // The layout is inflated with no parent and is not attached, so the caller must add root
        // to a window itself. The cast throws if the layout's root is not a DrawerLayout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false) as DrawerLayout)
    }
}
