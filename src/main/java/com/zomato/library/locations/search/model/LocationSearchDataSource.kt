/*
 * Contract between the location search screen and whatever supplies its data. It exposes state for
 * the UI to observe as LiveData and SingleLiveEvent streams, and it takes user actions as calls,
 * such as query changes, item clicks and address selection. Because it extends
 * UploadManagerListener, every implementer also receives upload-manager callbacks. Several streams
 * are star-projected MutableLiveData, so observers get untyped values and must cast them to
 * whatever the implementer posts.
 */
package com.zomato.library.locations.search.model

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import kotlin.Pair

interface LocationSearchDataSource : UploadManagerListener {

    fun hasAddresses(): Boolean

    fun isLocationPermissionGranted(): Boolean

    fun onAddressSelected(addressResultModel: AddressResultModel)

    fun isLoading(): Boolean

    fun getDefaultAddressCount(): Int

    fun isRetainResult(): Boolean

    fun getUserAddresses(): List<UserAddress>?

    fun isSearchEmpty(): Boolean

    fun isAddressListVisible(): Boolean

    fun getSelectedCity(): String?

    fun getSearchQuery(): String

    fun getHeaderData(): LiveData<TextData?>


    fun getCollapsedAddressTitle(): String?

    fun isSearchEnabled(): Boolean

    fun getErrorMessage(): SingleLiveEvent<String>

    fun getEventStream(): SingleLiveEvent<*>

    fun getErrorData(): LiveData<MessageData?>

    fun getButtonData(): LiveData<ButtonData?>

    fun getMessageData(): LiveData<MessageData?>

    fun onQueryChanged(query: String)

    fun clearAddresses()

    fun clearSearch()

    /** Shows the result of a search: its query and the locations found. */
    fun handleSearchResult(result: Pair<*, *>)

    fun getToastMessage(): SingleLiveEvent<String>

    fun getLocationItemEvent(): SingleLiveEvent<LocationItemData>

    /**
     * Events carry LocationSearchViewModel.EventType values, which ties this contract to that view
     * model's nested type.
     */
    fun getNavigationEvent(): SingleLiveEvent<LocationSearchViewModel.EventType>

    fun getResultType(): ResultType

    fun getResId(): Int?

    fun getPlaceholderText(): String

    /**
     * With a star projection, readers get values typed only as Any?, and nothing can be posted
     * through these references without a cast.
     */
    fun getSearchItems(): MutableLiveData<*>
    fun getSearchedLocation(): MutableLiveData<*>
    fun getAddressItems(): MutableLiveData<*>
    fun getExtraLiveData(): MutableLiveData<*>
    val snackbarEvent: SingleLiveEvent<*>

    fun onSearchItemClicked(item: LocationItemData)

    fun onLocationSelected(item: LocationItemData)

    fun onLocationRemoved(item: LocationItemData)

    fun isCurrentLocationAvailable(): Boolean

    fun getStarterConfig(): LocationSearchActivityStarterConfig

    fun getProgressState(): MutableLiveData<*>
    /**
     * Typed with Void, so observers receive a signal with no usable payload; in Kotlin only null
     * fits Void.
     */
    val voidEvent: SingleLiveEvent<Void>

    /**
     * Handler for posting work; which thread it serves depends on the implementer.
     */
    fun getHandler(): Handler

    fun getPinLocationInfo(): LiveData<PinLocationInfo?>

    fun isLocationSupported(location: ZomatoLocation): Boolean

    fun getLocationMapFooter(): LiveData<LocationMapFooter?>
    fun getLocationFromLatLng(): LiveData<LocationFromLatLngResponse?>

    fun isLoggedIn(): Boolean

    /**
     * Suspending, so it must be called from a coroutine or another suspend function; the other
     * members here are plain calls.
     */
    suspend fun fetchUserAddresses()

    fun setScrollPosition(position: Int)

    fun isFetchingAddresses(): Boolean

    fun isCollapsed(): Boolean

    fun refreshAddresses()

    /**
     * Each value pairs an Int with a nullable LoadState, and the whole pair may also be null.
     */
    fun getLoadState(): LiveData<Pair<Int, LoadState?>?>

    fun getLocationPairs(): LiveData<Pair<String, String>?>

    fun isPinnedAddressEnabled(): Boolean

    fun refreshPage()

    /**
     * Null and an empty list are distinct results that callers have to handle separately.
     */
    fun getTopSnippets(): List<TopSearchSnippetV2>?

    fun isMapVisible(): Boolean

}
