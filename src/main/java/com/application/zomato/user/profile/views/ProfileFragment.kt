package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.zomato.ui.atomiclib.atom.ZTextView

/** The user's profile page: its header, the user's name, then the profile's sections, as [UserProfileViewModel] loads them. */
class ProfileFragment : Fragment() {
    var headerView: UserProfileHeaderView? = null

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
        headerView = UserProfileHeaderView(inflater.context).also { root.addView(it) }
        profileNameView = ZTextView(inflater.context).also { root.addView(it) }
        val tabLayout = com.google.android.material.tabs.TabLayout(inflater.context).also { root.addView(it) }
        tabsAdapter = ProfileTabsAdapter(tabLayout)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this)[UserProfileViewModel::class.java]
        profileViewModel = model
        model.profileLiveData.observe(viewLifecycleOwner) { resource ->
            val header = resource.data?.header ?: return@observe
            model.headerViewModel = header
            headerView?.setData(header)
        }
        model.profileLiveData.map { it.data }.observe(viewLifecycleOwner, ObserverDispatcher2(this, 5))
        if (savedInstanceState == null) model.fetchData()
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
