/*
 * Declares the contract of the map-based address picker's view model. It exposes LiveData for map
 * data, bounds, pin and target coordinates, POIs, header, footer, buttons, load and error state.
 * It adds event streams for actions, navigation, search and dismissal, and commands for camera
 * moves, address resolution, search mode and confirmation. It shares AddressViewModel and the
 * address-field, text-source and location-view callbacks with AddressFormViewModel, so both
 * screens expose searchText and receive the same field callbacks. Here, though, navigationEvent
 * carries Void instead of Unit, so one observer type cannot serve both.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.LocationView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

interface AddressViewModelContract : AddressViewModel, TagInputCallbacks.AddressFieldInteraction,
    TextLiveDataSource, LocationView.LocationViewCallbacks {
    val actionEvent: SingleLiveEvent<ActionItemData>
    val editAddressEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val addressText: LiveData<String>
    /**
     * Void has no instances, so this and the other Void events can only deliver null as their
     * value.
     */
    val navigationEvent: SingleLiveEvent<Void>
    val resultEvent: SingleLiveEvent<AddressResultModel>
    val tertiaryButton: LiveData<ButtonData>
    val secondaryButton: LiveData<ButtonData>
    val isLocationSet: LiveData<Boolean>
    /**
     * A plain call returning the rows at that moment, not an observable list like the form
     * contract's itemsList.
     */
    fun getItems(): List<UniversalRvData>
    val mapData: LiveData<MapData>
    val loadState: LiveData<LoadState>
    val headerText: LiveData<TextData>
    val addressLabel: LiveData<String>
    val networkEvent: SingleLiveEvent<AddressNetworkEvent>
    val messageData: LiveData<MessageData>
    val errorText: LiveData<MessageData>
    /**
     * Same Pair<String, String> shape that showDialog accepts.
     */
    val displayTextEvent: SingleLiveEvent<Pair<String, String>>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val headerInfo: LiveData<HeaderInfo>
    val mapFooter: LiveData<LocationMapFooter>
    val footerButton: LiveData<ButtonData>
    val dismissEvent: SingleLiveEvent<Void>
    /**
     * Uses the Google Maps LatLngBounds type, while pin, target and camera positions use ZLatLng,
     * so mixing them needs a conversion.
     */
    val mapBounds: LiveData<LatLngBounds>
    val searchBarConfig: LiveData<SearchBarConfig>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    /**
     * Bare Ints; the set of valid codes is fixed by the implementation, not by the type.
     */
    val stateCode: LiveData<Int>
    val targetLatLng: LiveData<ZLatLng>
    val controllerState: LiveData<Int>
    val pinLatLng: LiveData<ZLatLng>
    val poiList: LiveData<List<POIData>>
    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    val mergedData: MediatorLiveData<*>
    val errorMessage: LiveData<String>
    val isMapLoaded: LiveData<Boolean>
    val isUpdating: LiveData<Boolean>
    val isSearchEnabled: LiveData<Boolean>
    val currentLocationEvent: SingleLiveEvent<Void>
    val isUserInteracting: LiveData<Boolean>
    val sheetEvent: SingleLiveEvent<AddressActionModel>
    val showLoader: LiveData<Boolean>
    /**
     * Nullable and writable so the holder can attach or drop the pin animator.
     */
    var pinAnimator: ObjectAnimator?

    var glowTapId: Long
    fun reloadAddresses()
    fun onChangeButtonClicked(buttonData: ButtonData)
    fun onBackPressed(): Boolean
    fun handleAction(action: ActionItemData?)
    fun applyLocation(location: ZomatoLocation)
    fun moveCamera(position: ZLatLng)
    fun onPinLocationInfoUpdated(info: PinLocationInfo?)
    fun showDialog(dialog: Pair<String, String>)
    fun setProgressVisible(show: Boolean)
    fun confirmSelection()
    fun showMessage(event: String)
    fun refreshMap()
    fun setPrimaryButton(item: ButtonData?)
    fun closeScreen()
    fun clearSearch()
    /**
     * Takes a nullable response, so implementations must cope with a missing resolution result.
     */
    fun onAddressResolved(location: LocationFromLatLngResponse?)
    fun retryLoad()
    fun hideKeyboard()
    fun confirmLocation()
    fun shouldFetchLocation(): Boolean
    fun setSearchMode(isSearchEnabled: Boolean)
    fun resetSearch()
    fun updateMapFooter(locationMapFooter: LocationMapFooter)
}
