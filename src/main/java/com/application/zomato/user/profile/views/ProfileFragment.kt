package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView

/** The user's profile page: the user's name on top, then the profile's sections. */
class ProfileFragment : Fragment() {
    var profileNameView: ZTextView? = null

    /** The profile's section tabs (shown from the loaded profile). */
    var tabsAdapter: ProfileTabsAdapter? = null

    /** Shows one tab per section of [profileData] in [tabLayout]. */
    class ProfileTabsAdapter(private val tabLayout: com.google.android.material.tabs.TabLayout) {
        var profileData: com.application.zomato.user.profile.model.ProfileModel? = null

        fun updateTabs() {
            tabLayout.removeAllTabs()
            profileData?.tabs?.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        profileNameView = ZTextView(inflater.context).also { root.addView(it) }
        return root
    }

    /** The header's button opens the profile's edit page. */
    fun onHeaderButtonClicked() {
        startActivity(android.content.Intent(requireContext(), com.application.zomato.user.EditProfileActivity::class.java))
    }

    /** The profile's state: its header's view model holds the profile's link. */
    var profileViewModel: com.application.zomato.user.profile.viewModel.UserProfileViewModel? = null

    /** Opens the profile's [link] (a deep link) from the page. */
    fun openProfileLink(link: String?) {
        val activity = activity ?: return
        if (!link.isNullOrEmpty()) com.zomato.zdatakit.utils.Utils.openDeeplink(activity, link, null)
    }

    /** The profile's action button does what the header's does. */
    fun onProfileActionClicked() = onHeaderButtonClicked()

    fun setProfileName(name: String?) {
        profileNameView?.text = name
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ProfileObserverActionsType0: Int = 0
    }
}
