package com.zomato.library.locations.search.ui

import android.content.Context
import android.content.res.Configuration
import androidx.viewbinding.ViewBinding
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.library.locations.address.ui.SwitchObserver
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.LocationSearchDataSource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import java.lang.ref.WeakReference
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * The location search's page: loads the user's saved addresses from the server and lists them (a
 * failed load shows its error view, with a retry); a tap on an address sets it as the app's location
 * (the screen's result).
 */
class LocationSearchFragment : Fragment() {

    lateinit var viewModel: LocationSearchViewModel
        private set

    /** The screen that hosts the search (its parent fragment or activity) when it is a [LocationSearchListener]. */
    var listenerReference: WeakReference<LocationSearchListener>? = null

    /** A host that takes the locations picked outside the list (its presenter handles them). */
    interface LocationSearchListener {
        fun getSearchPresenter(): SearchPresenter?

        /** Who takes a text picked for the search (none: the host takes none). */
        fun getSearchCallback(): SearchCallback?

        /** The note under the map changed ([footer]; null: none). */
        fun onLocationMapFooterUpdated(footer: LocationMapFooter?)

        /** A call of the address pages to the server started, ended or failed ([event]). */
        fun onAddressNetworkEvent(event: AddressNetworkEvent?)

        /** The search's state and events (its query is cleared by the clear button). */
        fun getSearchViewModel(): LocationSearchDataSource?

        /** The host's model, which takes an address picked by an outside search. */
        fun getViewModel(): AddressResultReceiver?
    }

    /** Takes the address that an outside search returned ([result]; null: none). */
    interface AddressResultReceiver {
        fun onAddressResultReceived(result: AddressResultModel?)
    }

    /** Who hears the search's close button and its picked locations, and who names the host's search listener. */
    var interactionRef: WeakReference<Interaction>? = null
    var callbackRef: WeakReference<Callback>? = null

    interface Interaction {
        fun onCloseClicked()

        /** The search picked [location]. */
        fun onLocationSelected(location: ZomatoLocation?)
    }

    /** How the search was opened (e.g. its [LocationSearchActivityStarterConfig.source]). */
    var config: LocationSearchActivityStarterConfig? = null

    interface Callback {
        fun getSearchListener(): SearchListener?
    }

    /** Told that the search closed. */
    interface SearchListener {
        fun onSearchClosed()
    }

    /** Takes a text picked for the search box (e.g. a suggestion), to search for it. */
    interface SearchCallback {
        fun onSearchTextReceived(text: TextData)
    }

    /** Handles a location picked by the app's own search (internal) or by an outside one (external). */
    interface SearchPresenter {
        fun onInternalLocationResult(location: ZomatoLocation?)
        fun onExternalLocationResult(location: ZomatoLocation?)
    }

    /** The screen that opens the search's next pages (its host activity, when it is a [Communicator]). */
    var communicatorRef: WeakReference<Communicator>? = null

    interface Communicator {
        fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel)

        /** Who handles what the search could not do itself (null: nobody). */
        fun getPresenter(): Presenter?

        /** The search's model (null while the search is not shown). */
        fun getSearchViewModel(): LocationSearchViewModel?
    }

    interface Presenter {
        /** No current location is known to confirm. */
        fun onCurrentLocationUnavailable()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicatorRef = (context as? Communicator)?.let { WeakReference(it) }
        val host = parentFragment as? LocationSearchListener ?: context as? LocationSearchListener
        listenerReference = host?.let { WeakReference(it) }
    }

    val adapter = AddressAdapter()

    /**
     * The page's views: its loader, its content (the addresses' list) shown when not loading, the
     * layer that dims the page (while the search box takes the user's typing) and the header's background.
     */
    class Binding(val loaderView: View, val contentView: View, val dimView: View, val headerBackground: View, val searchInput: VSearchBar, private val rootView: View) :
        ViewBinding {
        override fun getRoot(): View = rootView

        /** The page's error state, with its retry button. */
        val errorView: NoContentView = rootView.requireViewById(R.id.location_search_error)
    }

    /** The search's state and events as the screen sees them, once its host sets them. */
    var viewRef: WeakReference<LocationSearchView>? = null

    lateinit var binding: Binding
        private set

    /** Whether the page shows in the dark (night) theme. */
    fun isDarkTheme(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[LocationSearchViewModel::class.java]
        val list = view.requireViewById<RecyclerView>(R.id.location_search_addresses)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val progress = view.requireViewById<View>(R.id.location_search_progress)
        binding = Binding(progress, list, view.requireViewById(R.id.location_search_dim), view.requireViewById(R.id.location_search_header_background), view.requireViewById(R.id.location_search_input), view)
        viewModel.loadState.observe(viewLifecycleOwner) {
            progress.visibility = if (it?.second == LoadState.LOADING) View.VISIBLE else View.GONE
            // A failed list shows the error view, whose retry asks for the addresses again.
            if (it?.second == LoadState.FAILED) binding.errorView.setErrorState(activity) else binding.errorView.resetState()
        }
        binding.errorView.setOnRefreshClickListener { viewModel.fetchUserAddresses() }
        viewModel.curatedData.observe(viewLifecycleOwner) {
            adapter.items = it.list
            adapter.notifyDataSetChanged()
            if (it.scrollToTop) list.scrollToPosition(0)
        }
        viewModel.pickedAddress.observe(viewLifecycleOwner) { setLocation(it) }
        viewModel.shareAddressEvent.observe(viewLifecycleOwner, LocationSearchDualObserver(this, 1))
        binding.searchInput.setOnClickListener { viewModel.requestSearchFocus() }
        view.requireViewById<View>(R.id.location_search_add_address).setOnClickListener { viewModel.openAddressForm() }
        viewModel.confirmLocationEvent.observe(viewLifecycleOwner, SwitchObserver(this, 3))
        view.requireViewById<View>(R.id.location_search_current_location).setOnClickListener { viewModel.useCurrentLocation() }
        if (savedInstanceState == null) viewModel.fetchUserAddresses()
    }

    /** Ends the search with [address] as the chosen location. */
    private fun setLocation(address: UserAddress) {
        val host = activity ?: return
        val location = ZomatoLocation().apply {
            addressId = address.id; displayTitle = address.alias; displaySubtitle = address.displayAddress
            if (address.latitude != null && address.longitude != null) latLng = ZLatLng(address.latitude, address.longitude)
        }
        host.setResult(Activity.RESULT_OK, Intent().putExtra(LocationSearchActivity.EXTRA_RESULT, AddressResultModel(location)))
        host.finish()
    }

    inner class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<RecyclerViewItemData> = emptyList()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.requireViewById<TextView>(android.R.id.text1)
            val subtitle = holder.itemView.requireViewById<TextView>(android.R.id.text2)
            when (val item = items[position]) {
                is LocationSearchViewModel.AddressItem -> {
                    title.text = item.address.alias
                    subtitle.text = item.address.displayAddress
                    holder.itemView.setOnClickListener { viewModel.selectAddress(item.address) }
                    // A long press shares the address.
                    holder.itemView.setOnLongClickListener { viewModel.shareAddress(item.address); true }
                }
                is LocationSearchViewModel.ShowMoreItem -> {
                    title.text = getString(R.string.location_search_show_more, item.hiddenCount)
                    subtitle.text = null
                    holder.itemView.setOnClickListener { viewModel.showAllAddresses() }
                }
            }
        }
    }
}
