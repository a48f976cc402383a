/*
 * Pushes a fragment's views down by the top system window inset, as top padding or margin,
 * whenever the system dispatches insets to the view. The kind value picks which fragment type the
 * fragment is cast to and which of its views get the offset. A kind that does not match the
 * fragment's real type fails with ClassCastException.
 */
package com.application.zomato.user.drawer

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class WindowInsetsPaddingListener(val fragment: Fragment, val kind: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Kind 0 means DrawerFragment, 1 means CrystalFragmentV2, and any other value means
        // HCTeamSelectionFragment; for example, a top inset of 63 px gives the content view
        // padding (0, 63, 0, 0), which also clears any existing side and bottom padding.
        when (kind){
            0 -> {
                fragment.let {
                    val fcv = it as DrawerFragment
                    fcv.contentView?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                }
            }
            1 -> {
                fragment.let {
                    val fcv = it as CrystalFragmentV2
                    AtomicViewUtils.setMargins(fcv.baseFragmentContainer, 0, insets.systemWindowInsetTop, 0, 0)
                    fcv.toolbarBackground?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                    AtomicViewUtils.setMargins(fcv.toolbarShimmerView, 0, insets.systemWindowInsetTop, 0, 0)
                }
            }
            else -> {
                fragment.let {
                    val fcv = it as HCTeamSelectionFragment
                    fcv.contentView?.setPadding(0, insets.systemWindowInsetTop, 0, 0)

                }

            }
        }
        // Returns the insets unchanged and not consumed, so dispatch to child views can carry on.
        return insets
    }
}
