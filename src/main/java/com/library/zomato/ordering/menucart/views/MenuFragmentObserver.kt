/*
 * Observes lifecycle data values for menu and cart fragments, with kind choosing both the expected
 * value type and the fragment type. Kind 0 shows a generic snippet dialog on the cart page, 1
 * updates a customization, 2 opens the next menu page in bottom-sheet mode, 3 starts photo upload
 * or login, and any other value redraws one tab item. A mismatched kind fails with a cast error
 * when the first value arrives.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.android.utils.CommonLib
import java.io.Serializable

class MenuFragmentObserver<T, V : Fragment>(private val fragment: V, private val kind: Int) : Observer<T> {
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val dialogData = t as GenericDialogData?
                val cartFragment = fragment as CartFullPageFragment
                if (dialogData != null) {
                    val addedFragment: Fragment? = if (cartFragment.isAdded) cartFragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        // The dialog is shown only when the data is non-null, the fragment is
                        // attached, its activity is alive, and no fragment already sits under the
                        // tag, so repeated emissions do not stack duplicate dialogs.
                        if (activity != null &&
                            (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null &&
                            cartFragment.childFragmentManager.findFragmentByTag("CartFullPageFragment") == null
                        ) {
                            // Fails fast when the communicator has not been initialised yet
                            c_2.e
                            val dialogFragment = GenericSnippetDialogFragment.newInstance(dialogData, "ExampleApp")
                            // The fragment keeps a reference to the shown dialog instance.
                            cartFragment.snippetDialogFragment = dialogFragment
                            dialogFragment.show(cartFragment.childFragmentManager, "CartFullPageFragment")
                        }
                    }
                }
            }
            1 -> {
                val data = t as CustomizationHelperData?
                val customizationFragment = fragment as ChangeCustomizationFragment
                // A null value throws here. A blank item id skips the update, so only data naming
                // an item reaches the view model.
                val itemId = data!!.itemId
                if ((if (!itemId.isBlank()) itemId else null) != null) {
                    customizationFragment.viewModel.updateCustomization(data)
                }
            }
            2 -> {
                val healthyData = t as NextPageDataHealthy?
                val customizationFragment = fragment as MenuCustomizationFragment
                val activity = customizationFragment.activity
                // Nothing opens without an attached activity or while shouldOpenNextPage is false.
                // Once both checks pass, healthyData must be non-null.
                if (activity != null && customizationFragment.shouldOpenNextPage) {
                    val menuCartModel = healthyData!!.menuCartModel
                    val bundle = Bundle()
                    bundle.putSerializable("init_model", menuCartModel)
                    bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                    // The intent may be null. In that case no extra bundle is attached and null is
                    // stored under the intent key.
                    val intent: Intent? = androidx.compose.foundation.text.n.i?.getMenuIntent(menuCartModel.resId, activity)
                    val extraBundle = Bundle()
                    // A query params map that is not Serializable is stored as null.
                    extraBundle.putSerializable("query_params_map", menuCartModel.queryParamsMap as? Serializable)
                    intent?.putExtra("EXTRA_BUNDLE", extraBundle)
                    bundle.putParcelable("android.intent.extra.INTENT", intent)
                    OrderSDK.openMenuPage(menuCartModel.resId, activity, bundle, null, "")
                }
            }
            3 -> {
                val menuFragment = fragment as MenuFragment
                val activity = menuFragment.activity
                if (activity != null) {
                    // Logged-out users are sent to the login page instead of the media picker.
                    if (CommonLib.isUserLoggedIn()) {
                        val bundle = Bundle()
                        // Without a view model or repository, the res id falls back to 0 and the
                        // name to null.
                        bundle.putInt("res_id", menuFragment.viewModel?.getRepository()?.resId ?: 0)
                        bundle.putString("res_name", menuFragment.viewModel?.getRepository()?.restaurant?.name)
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                        val intent = Intent(activity, SelectMediaActivity::class.java)
                        intent.putExtras(bundle)
                        // The result comes back to this fragment's onActivityResult with request
                        // code 2331.
                        menuFragment.startActivityForResult(intent, 2331)
                    } else {
                        ZUtil.openLoginPage(activity, UserLoggedInAction.CUSTOM)
                    }
                }
            }
            else -> {
                val position = t as Int?
                val tabFragment = fragment as MenuTabFragment
                // A null position throws. Otherwise that adapter item is redrawn, and a missing
                // adapter skips the redraw.
                val index = position!!
                tabFragment.adapter?.notifyItemChanged(index)
            }
        }
    }
}
