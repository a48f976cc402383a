package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.search.api.LocationSearchRepository
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.search.model.AddressSearchViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The location search's model: the saved addresses as rows (the first [noOfAddrShownInitially]
 * until the list is expanded), and the address the user picked.
 */
class LocationSearchViewModel(
    service: LocationSearchService = RetrofitHelper.createService(LocationSearchService::class.java, "Zomato")
) : AddressSearchViewModel(service) {

    /** A saved address's row; [index] is its place in the list. */
    class AddressItem(val index: Int, val address: UserAddress) : RecyclerViewItemData() {
        override val type: Int get() = TYPE_ADDRESS
    }

    /** The row that shows the [hiddenCount] addresses not shown yet. */
    class ShowMoreItem(val hiddenCount: Int) : RecyclerViewItemData() {
        override val type: Int get() = TYPE_SHOW_MORE
    }

    /** A step the search screen is sent to (its navigation events). */
    interface EventType

    /** The steps of the search: a location was picked ([Selected]), the new user's location page or the address form opens. */
    sealed class LocationSearchViewModelEventType : EventType {
        class Selected(val data: ZomatoLocation?) : LocationSearchViewModelEventType()
        class NewUserLocation(val data: NewUserLocationInitConfig?) : LocationSearchViewModelEventType()
        object AddressForm : LocationSearchViewModelEventType()
    }

    /** A result the search hands its screen (through its event). */
    interface LocationSearchViewModelResultType

    /** Runs the typed location searches. */
    val repository = LocationSearchRepository(service)

    /** The page of search results shown; back to 0 on each new query. */
    var currentPage = 0

    private val curated = MutableLiveData<CuratedData>()
    val curatedData: LiveData<CuratedData> = curated

    private val picked = MutableLiveData<UserAddress>()
    val pickedAddress: LiveData<UserAddress> = picked

    private var expanded = false
    private var shown: List<UserAddress> = emptyList()

    fun createAddressItem(index: Int, userAddress: UserAddress): RecyclerViewItemData = AddressItem(index, userAddress)

    override fun processAddresses(addresses: List<UserAddress>) {
        val scrollToTop = addresses != shown
        shown = addresses
        val visible = if (expanded) addresses else addresses.take(noOfAddrShownInitially)
        val items = ArrayList<RecyclerViewItemData>()
        val toItem = CurateAddressesLambda(this)
        visible.forEachIndexed { index, address -> items.add(toItem(index, address)) }
        if (visible.size < addresses.size) items.add(ShowMoreItem(addresses.size - visible.size))
        curated.postValue(CuratedData(items, scrollToTop))
    }

    fun showAllAddresses() {
        expanded = true
        processAddresses(shown)
    }

    fun selectAddress(address: UserAddress) {
        picked.value = address
    }

    /** The text of an address to share (its name, then its full address). */
    val shareAddressEvent = SingleLiveEvent<String>()

    fun shareAddress(address: UserAddress) {
        shareAddressEvent.value = listOfNotNull(address.alias, address.displayAddress).joinToString("\n")
    }

    /** Fired when the search box should take the typing again (its screen brings it back to front). */
    /** The job the search does now (picking a location until the host says otherwise). */
    val locationFlow = MutableLiveData(LocationFlow.PICK_LOCATION)

    /** The host switched the search to [flow]. */
    fun onLocationFlowChanged(flow: LocationFlow) {
        locationFlow.value = flow
    }

    val searchFocusEvent = SingleLiveEvent<Any?>()

    fun requestSearchFocus() {
        searchFocusEvent.value = null
    }

    /** Fired when the user asks for the current location (its screen closes its overlays first). */
    val currentLocationRequestEvent = SingleLiveEvent<Void?>()

    /** The answer to "use current location": its confirm page's model and the location (both null: none known). */
    val confirmLocationEvent =
        SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, Location?>>()

    /** Answers with the device's last known location (to be confirmed on the map), else with none. */
    fun useCurrentLocation() {
        currentLocationRequestEvent.value = null
        val location = LocationKitHelper.getInstance().locationStore.lastLocation
        val initModel = location?.let {
            ConfirmLocationFragment.InitModel(
                flowType = 3,
                location = ZomatoLocation().apply { latLng = ZLatLng(it.latitude, it.longitude) }
            )
        }
        confirmLocationEvent.value = Pair(initModel, location)
    }

    /** Fired when the user asks to add a new address (its screen opens the address form). */
    val addressFormEvent = SingleLiveEvent<Any?>()

    fun openAddressForm() {
        addressFormEvent.value = null
    }

    companion object {
        const val TYPE_ADDRESS = 1
        const val TYPE_SHOW_MORE = 2

        /** Whether a picked location is confirmed on the map before it is used. */
        @JvmStatic
        var confirmLocationFlag = false
    }
}
