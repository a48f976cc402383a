package com.application.zomato.user.drawer

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.arch.core.util.Function
import androidx.camera.view.MultiScreenObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.SignOutConfirmedAction
import com.application.zomato.app.uikit.handleClickAction
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.application.zomato.login.UserSession
import com.application.zomato.loginConsent.SwitchClickListener
import com.application.zomato.newRestaurant.viewmodel.RestaurantDataMapper
import com.application.zomato.newRestaurant.viewmodel.RestaurantSnippetMapper
import com.application.zomato.phoneverification.view.ObserverDispatcherV1
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.SideBarItem
import com.library.zomato.ordering.views.actionBar.ActionItemsBarVR
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.iconGlyph
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorVR
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextRvViewRenderer
import java.util.UUID

/**
 * The side drawer of the home screen: a header, the side bar's first two quick items and the
 * menu rows of the [HeaderDataProvider] it is given. Taps go through [DrawerViewModel], whose
 * events run the tapped item's action.
 */
class DrawerFragment : Fragment() {

    var viewModel: DrawerViewModel? = null

    /** The banner at the drawer's top; its close icon hides it. */
    var sideMenuBanner: View? = null
        private set

    var contentView: View? = null
        private set

    var headerImage: ImageView? = null
        private set

    /** The drawer's server-built list (header, sections, rows and banners) and what holds it. */
    var adapter: UniversalAdapter? = null
        private set

    var listContainer: View? = null
        private set

    /** The overlay over the drawer's list (loading, failure or none). */
    var overlay: NitroOverlay<NitroOverlayData>? = null
        private set

    /** The drawer's host: it changes the user's location (the drawer's location row). */
    interface Callback {
        fun changeLocation()
    }

    val callback: Callback?
        get() = activity as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(DrawerViewModel::class.java)
        viewModel = vm
        contentView = view.findViewById(R.id.drawer_content)
        // The content keeps clear of the status bar (WindowInsetsPaddingListener case 0 pads its top).
        view.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, 0))
        headerImage = view.findViewById(R.id.drawer_header_image)
        listContainer = view.findViewById(R.id.drawer_list_container)
        overlay = view.findViewById(R.id.drawer_overlay)
        bindList(view, vm)
        // The server-built list's rows (MultiScreenObserver case 9 builds them from the sections).
        vm.dynamicDrawerData.observe(viewLifecycleOwner, MultiScreenObserver(this, 9))

        bindHeader(view, vm)
        // The side bar shows while it has a first item.
        val sideBar = view.findViewById<View>(R.id.drawer_side_bar)!!
        vm.pageState.through(DrawerOverlayMapper(0)).observe(viewLifecycleOwner) { sideBar.visibility = it as Int? ?: View.GONE }
        bindSideBarItem(view, vm, 0, R.id.drawer_side_bar_item_1, R.id.drawer_side_bar_item_1_title, R.id.drawer_side_bar_item_1_icon,
            vm.pageState.through(DrawerStateMapper(0)), vm.pageState.through(DrawerIconMapper(0)))
        bindSideBarItem(view, vm, 1, R.id.drawer_side_bar_item_2, R.id.drawer_side_bar_item_2_title, R.id.drawer_side_bar_item_2_icon,
            vm.pageState.through(DrawerButtonMapper(0)), vm.pageState.through(DrawerComponentMapper(0)))
        bindMenu(view, vm)
        bindLogout(view, vm)

        vm.actionItemEvent.observe(viewLifecycleOwner) { it?.data?.let(::runAction) }
        vm.textListingEvent.observe(viewLifecycleOwner) { it?.data?.clickAction?.let(::runAction) }
        vm.textTagEvent.observe(viewLifecycleOwner) { it?.data?.clickAction?.let(::runAction) }
        // A failed request's message shows as a toast (through the shared observer, kind 2: the drawer's).
        vm.errorEvent.observe(viewLifecycleOwner, ObserverDispatcherV1({ wrapper ->
            (wrapper as DataWrapper<*>?)?.data?.let { Toast.makeText(requireContext(), it as String, Toast.LENGTH_SHORT).show() }
        }, 2))

        (arguments?.getSerializable(ARG_DATA) as? HeaderDataProvider)?.let { vm.pageState.value = it }
    }

    private fun bindHeader(view: View, vm: DrawerViewModel) {
        val header = view.findViewById<View>(R.id.drawer_header)!!
        val title = view.findViewById<TextView>(R.id.drawer_header_title)!!
        val subtitle = view.findViewById<TextView>(R.id.drawer_header_subtitle)!!
        vm.pageState.through(DrawerImageMapper(0)).observe(viewLifecycleOwner) { header.visibility = it as Int? ?: View.GONE }
        vm.headerTitle.observe(viewLifecycleOwner) { title.text = it?.text }
        vm.headerSubtitle.observe(viewLifecycleOwner) { subtitle.text = it?.text }
        header.setOnClickListener(SwitchClickListener(this, 2))
        bindHeaderBottomButton(header as LinearLayout, vm)
    }

    /**
     * The header's bottom button: shown while it has text, centred when the server asks
     * ([RestaurantDataMapper] mode 2); the header is taller while the button shows
     * ([RestaurantSnippetMapper] mode 2). A tap runs its action.
     */
    private fun bindHeaderBottomButton(header: LinearLayout, vm: DrawerViewModel) {
        val button = TextView(header.context).also { header.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)) }
        vm.pageState.observe(viewLifecycleOwner) { data ->
            val buttonData = data?.headerData?.bottomButton
            button.text = buttonData?.text
            button.visibility = if (buttonData?.text == null) View.GONE else View.VISIBLE
            button.setOnClickListener(ClickDispatcher(this, 5))
        }
        vm.pageState.through(RestaurantDataMapper(2)).observe(viewLifecycleOwner) { centred ->
            (button.layoutParams as LinearLayout.LayoutParams).gravity = if (centred == true) Gravity.CENTER_HORIZONTAL else Gravity.START
            button.requestLayout()
        }
        vm.pageState.through(RestaurantSnippetMapper(2)).observe(viewLifecycleOwner) { height -> header.minimumHeight = height as Int? ?: 0 }
    }

    /**
     * The side bar item at [index]: its row is shown only when the item exists; its title and icon
     * glyph come from the drawer's mappers.
     */
    private fun bindSideBarItem(
        view: View, vm: DrawerViewModel, index: Int, rowId: Int, titleId: Int, iconId: Int,
        title: LiveData<Any?>, icon: LiveData<Any?>
    ) {
        val row = view.findViewById<View>(rowId)!!
        val titleView = view.findViewById<TextView>(titleId)!!
        val iconView = view.findViewById<TextView>(iconId)!!
        vm.pageState.observe(viewLifecycleOwner) { row.visibility = if (sideBarItem(vm, index) == null) View.GONE else View.VISIBLE }
        title.observe(viewLifecycleOwner) { titleView.text = it as String? }
        icon.observe(viewLifecycleOwner) { iconView.text = iconGlyph(it as String?) }
        row.setOnClickListener {
            sideBarItem(vm, index)?.let { item -> vm.onActionItemClicked(ActionBarItemData(item.title, item.iconData, item.clickAction)) }
        }
    }

    /**
     * The drawer's list: its rows' taps go to the view model (a tap on a banner image runs its
     * action), and each row keeps the spacing it carries.
     */
    private fun bindList(view: View, vm: DrawerViewModel) {
        val list = view.findViewById<RecyclerView>(R.id.drawer_list)!!
        val listAdapter = UniversalAdapter(listOf(
            ActionItemsBarVR(vm),
            ZTextRvViewRenderer(),
            TextListingViewRenderer(vm),
            TextTagItemViewRenderer(vm, object : TextTagItemViewRenderer.TextTagItemViewHolder.Interaction {
                override fun onBottomContainerClicked(action: ActionItemData) = vm.onBottomContainerClicked(action)
            }),
            ResSeperatorVR(),
            ImageTextSnippetType12VR(object : ImageTextSnippetType12VR.Interaction {
                override fun onImageTextType12Click(clickAction: ActionItemData) = vm.onActionItemResult(clickAction, null)
            })
        ))
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = listAdapter
        list.addItemDecoration(ItemSpacingDecoration(object : ItemSpacingDecoration.SpacingProvider {
            override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView) =
                (listAdapter.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
        }))
        adapter = listAdapter
    }

    private fun bindMenu(view: View, vm: DrawerViewModel) {
        val menu = view.findViewById<LinearLayout>(R.id.drawer_menu)!!
        vm.menuItems.observe(viewLifecycleOwner) { items ->
            menu.removeAllViews()
            items.orEmpty().forEach { item ->
                val row = layoutInflater.inflate(R.layout.item_drawer_menu, menu, false) as TextView
                row.text = item.title?.text
                row.setOnClickListener { vm.onTextListingClicked(item) }
                menu.addView(row)
            }
        }
    }

    /**
     * The log-out row, shown when the drawer data asks for it: a tap asks to confirm, and the
     * confirmation ends the session and returns to the start screen.
     */
    private fun bindLogout(view: View, vm: DrawerViewModel) {
        val row = view.findViewById<View>(R.id.drawer_logout)!!
        vm.logoutState.observe(viewLifecycleOwner) { row.visibility = if (it == true) View.VISIBLE else View.GONE }
        row.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            AlertDialog.Builder(activity)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.logout) { _, _ ->
                    UserSession.signOut()
                    SignOutConfirmedAction(activity).invoke()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** Runs [action]; the drawer's click handler, once there is one, gets the first say. */
    private fun runAction(action: ActionItemData) {
        val context = context ?: return
        handleClickAction(context, action, null, viewModel?.clickHandler, null)
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val DrawerObserverId0: Int = 0

        /** This run of the app: a banner dismissed in it stays hidden until the app starts again. */
        private val appSessionId = UUID.randomUUID().toString()

        /** The preference under which the side menu's banner dismissal is recorded for the run. */
        const val BANNER_DISMISS_SESSION_KEY = "sidemenu_banner_dismiss_session_id"

        /** Whether the banner recorded under [sessionKey] was dismissed in this run of the app. */
        @JvmStatic
        fun isBannerDismissed(sessionKey: String): Boolean =
            BasePreferencesManager.getString(sessionKey, null) == appSessionId

        /** Records that the user closed the banner: this session (under [sessionKey]) and one more dismissal (under [countKey]). */
        @JvmStatic
        fun markBannerDismissed(sessionKey: String, countKey: String) {
            BasePreferencesManager.putString(sessionKey, appSessionId)
            BasePreferencesManager.putInt(countKey, BasePreferencesManager.getInt(countKey, 0) + 1)
        }

        private const val ARG_DATA = "drawer_data"

        /** The index of the side drawer in the home screen's navigation. */
        const val index = 0

        @JvmStatic
        fun newInstance(data: HeaderDataProvider? = null): DrawerFragment = DrawerFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }

        /** Shows new drawer data in [fragment], once its view exists. */
        @JvmStatic
        fun onDrawerDataChanged(fragment: DrawerFragment, data: HeaderDataProvider) {
            val vm = fragment.viewModel
            if (vm != null) {
                vm.pageState.value = data
                fragment.arguments?.putSerializable(ARG_DATA, data)
            } else {
                fragment.arguments = (fragment.arguments ?: Bundle()).apply { putSerializable(ARG_DATA, data) }
            }
        }

        /**
         * The page state through one of the drawer's mappers. They take non-null drawer data, so a
         * null page state maps to null without reaching them.
         */
        @Suppress("UNCHECKED_CAST")
        private fun LiveData<HeaderDataProvider?>.through(mapper: Function<*, *>): LiveData<Any?> {
            val map = mapper as Function<Any?, Any?>
            return Transformations.map(this) { data -> data?.let { map.apply(it) } }
        }

        private fun sideBarItem(vm: DrawerViewModel, index: Int): SideBarItem? =
            vm.pageState.value?.sideBarContainer?.items?.getOrNull(index)
    }
}
