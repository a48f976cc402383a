package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.MultiCallbackHandler
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.model.ProfileModel
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zdatakit.utils.Utils

/** The user's profile page: its header, the user's name, then the profile's sections, as [UserProfileViewModel] loads them (again when pulled down). */
class ProfileFragment : Fragment() {
    var headerView: UserProfileHeaderView? = null

    /** Whether the profile was last loaded by a pull to refresh. */
    var pulledToRefresh = false

    var profileNameView: ZTextView? = null

    /** The page's views: its header (in [headerContainer]). */
    class Binding(val root: View, val profileHeader: UserProfileHeaderView?, val headerContainer: View?)

    var binding: Binding? = null

    /** Whether a load of the profile waits until the page's header has settled. */
    var isRefreshPending = false

    /** What loads the profile (again): the page's view model. */
    val dataLoader: UserProfileViewModel
        get() = ViewModelProvider(this)[UserProfileViewModel::class.java]

    /** The profile's section tabs (shown from the loaded profile). */
    var tabsAdapter: ProfileTabsAdapter? = null

    /** Shows one tab per section of [profileData] in [tabLayout]. */
    class ProfileTabsAdapter(private val tabLayout: TabLayout) {
        var profileData: ProfileModel? = null

        fun updateTabs() {
            tabLayout.removeAllTabs()
            profileData?.tabs?.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val headerContainer = FrameLayout(inflater.context).also { root.addView(it) }
        headerView = UserProfileHeaderView(inflater.context).also { headerContainer.addView(it) }
        profileNameView = ZTextView(inflater.context).also { root.addView(it) }
        val tabLayout = TabLayout(inflater.context).also { root.addView(it) }
        tabsAdapter = ProfileTabsAdapter(tabLayout)
        return SwipeRefreshLayout(inflater.context).apply {
            addView(root)
            setOnRefreshListener(MultiCallbackHandler(this@ProfileFragment, 2))
            binding = Binding(this, headerView, headerContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this)[UserProfileViewModel::class.java]
        profileViewModel = model
        model.refreshState.observe(viewLifecycleOwner) { (view as SwipeRefreshLayout).isRefreshing = it }
        model.profileLiveData.observe(viewLifecycleOwner) { resource ->
            if (model.isRefreshing && resource.status != Resource.Status.LOADING) {
                model.isRefreshing = false
                model.refreshState.value = false
            }
            val header = resource.data?.header ?: return@observe
            model.headerViewModel = header
            headerView?.setData(header)
        }
        model.profileLiveData.map { it.data }.observe(viewLifecycleOwner, ObserverDispatcher2(this, 5))
        if (savedInstanceState == null) model.fetchData()
    }

    /** The header's button opens the profile's edit page. */
    fun onHeaderButtonClicked() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    /** The profile's state: its header's view model holds the profile's link. */
    var profileViewModel: UserProfileViewModel? = null

    /** Opens the profile's [link] (a deep link) from the page. */
    fun openProfileLink(link: String?) {
        val activity = activity ?: return
        if (!link.isNullOrEmpty()) Utils.openDeeplink(activity, link, null)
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
