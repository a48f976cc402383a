/*
 * Declares the contract between the location search UI and the object that backs it. It extends
 * LocationSearchAdapter.LocationSearchCallback, so one object handles both these calls and the
 * adapter callbacks. Navigation, toasts, errors, dialogs, dismissals and scrolling are exposed as
 * SingleLiveEvent streams. Screen state such as the title, header, list items, load state, map
 * footer and banner is exposed as LiveData. Commands such as fetchData, refreshAddresses,
 * updateLocation and selectAddress ask the implementation to do the work.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.SelectionModel
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.Pair

interface LocationSearchView :LocationSearchAdapter.LocationSearchCallback {
    fun getProgressVisibilityEvent(): SingleLiveEvent<Boolean>
    fun clearSearch()
    fun isLoading(): Boolean
    fun isLocationEnabled(): Boolean
    fun getPlaceholder(): String
    fun getSearchHint() : String
    fun isSearchActive(): Boolean
    fun setSearchEnabled(enabled: Boolean)
    /**
     * Emits a title with an optional subtitle, and the whole pair may also be null.
     */
    fun getTitleSubtitle(): LiveData<Pair<String, String?>?>
    fun getSearchSource(): String
    /**
     * Nullable, so callers must handle the case where no index is available.
     */
    fun getSelectedIndex(): Int?
    fun getCurrentIndex(): Int?

    fun fetchData()
    fun refreshAddresses()

    fun getEvent(): SingleLiveEvent<LocationSearchViewModel.LocationSearchViewModelResultType?>
    fun getAddressEvent(): SingleLiveEvent<AddressActionModel?>
    fun getAddressResultEvent(): SingleLiveEvent<Pair<AddressResultModel, ResultType>>
    fun getLocationResultEvent(): SingleLiveEvent<Pair<ZomatoLocation,ResultType>>
    fun getSelectionEvent(): SingleLiveEvent<SelectionModel>
    fun getActionItemEvent(): SingleLiveEvent<ActionItemData?>
    fun getNavigationEvent(): SingleLiveEvent<LocationSearchViewModel.LocationSearchViewModelEventType>
    /**
     * Pairs the init model with a Location, while getConfirmLocationInit below carries the init
     * model alone.
     */
    fun getConfirmLocationEvent(): SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>
    fun getConfirmLocationInit(): SingleLiveEvent<ConfirmLocationFragment.InitModel>
    fun getErrorMessageEvent(): SingleLiveEvent<String>
    fun getLocationEvent(): SingleLiveEvent<ZomatoLocation>
    fun getToastEvent(): SingleLiveEvent<String?>
    fun getShowDialogEvent(): SingleLiveEvent<Boolean>
    fun getRefreshEvent(): SingleLiveEvent<Boolean>
    /**
     * The payload is Void?, so observers react to the emission itself rather than to a value.
     */
    fun getDismissEvent(): SingleLiveEvent<Void?>
    fun getScrollEvent(): SingleLiveEvent<Int?>
    /**
     * Unlike the read-only LiveData getters, the query and search results are MutableLiveData, so
     * callers can set them directly.
     */
    fun getSearchQuery(): MutableLiveData<String?>
    fun getSearchResults(): MutableLiveData<RecyclerViewItemData?>
    fun getHeaderData(): LiveData<TextData?>
    fun getCuratedItems(): LiveData<RecyclerViewItemData?>
    /**
     * Pairs an Int with a nullable LoadState, and the pair itself is nullable.
     */
    fun getPageLoadState(): LiveData<Pair<Int, LoadState?>?>
    fun getLatLngResponse(): LiveData<LocationFromLatLngResponse?>
    fun onAddressResult(userAddress: AddressResultModel)
    fun onNetworkResult(event: AddressNetworkEvent?)
    /**
     * Returned as a plain value rather than LiveData, so callers get whatever is set at call time.
     */
    fun getPinnedAddressConfig(): PinnedAddressConfig?
    fun getButtonData(): LiveData<ButtonData?>
    fun updateLocation(location: Location?, fetchBanner: Boolean)
    fun getMapFooter(): LiveData<LocationMapFooter?>
    fun getMessage(): LiveData<MessageData?>
    fun getPinLocationInfo(): LiveData<PinLocationInfo?>
    fun getBannerMessage(): LiveData<MessageData?>
    /**
     * Takes a LoadState as pageName and an Int as pageType, in that order.
     */
    fun setLoadState(pageName: LoadState, pageType: Int)
    fun selectAddress(address: UserAddress)
    /**
     * Both merged getters return MediatorLiveData, which can combine several LiveData sources into
     * one observed stream.
     */
    fun getMergedState() : MediatorLiveData<LoadState?>
    fun getCombinedResult() : MediatorLiveData<RecyclerViewItemData?>
    fun finishScreen()
    fun showToast(text : String)
    fun showError(error : String?)
    fun hideProgress()

}
