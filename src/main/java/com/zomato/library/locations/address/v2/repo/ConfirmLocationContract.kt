/*
 * Declares the observable state and the entry points of a location and address screen model. State
 * flows out as LiveData, and one-shot signals such as dismiss, back navigation, action items and
 * network events flow out as SingleLiveEvent. Many values are exposed as untyped
 * MutableLiveData<Any?>. Input flows in through methods for map and camera movement, confirm,
 * save, done and footer-button clicks, address-field edits, tag selection, search text and
 * location updates.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

public interface ConfirmLocationContract {

    val actionItem: ActionItemData?

    val actionItemEvent: SingleLiveEvent<ActionItemData>

    /**
     * Typed as Any?, so any value can be posted here and every observer has to check or cast what
     * it receives; the same holds for each other MutableLiveData<Any?> member.
     */
    val addressFieldData: MutableLiveData<Any?>

    val addressLiveData: MutableLiveData<Any?>

    val addressTagFields: List<AddressTagField>

    val addressText: String

    val currentLatLng: LiveData<ZLatLng>

    val currentLocation: ZomatoLocation?

    val dismissEvent: SingleLiveEvent<Void>

    val editEnabledData: MutableLiveData<Any?>

    val editableData: MutableLiveData<Any?>

    val errorData: MutableLiveData<Any?>

    val errorMessageData: LiveData<MessageData>

    val footerVisibility: MutableLiveData<Any?>

    val headerData: LiveData<TextData>

    val headerInfo: LiveData<HeaderInfo>

    val hintData: MutableLiveData<Any?>

    val initModel: ConfirmLocationFragment.InitModel

    val inputLiveData: MutableLiveData<Any?>

    val loadState: LiveData<LoadState>

    val loadingVisibility: LiveData<Boolean>

    val locationCount: LiveData<Int>

    val locationPromptInit: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    val mapCenterData: MutableLiveData<Any?>

    val mapFooter: LiveData<LocationMapFooter>

    val messageData: LiveData<MessageData>

    val navigateBackEvent: SingleLiveEvent<Void>

    val networkEvent: SingleLiveEvent<AddressNetworkEvent>

    val pinLiveData: MutableLiveData<Any?>

    val poiList: LiveData<List<POIData>>

    val primaryButton: LiveData<ButtonData>

    val progressData: MutableLiveData<Any?>

    /**
     * Nullable, so readers must handle the case where no result model exists yet.
     */
    val resultModel: AddressResultModel?

    val retryData: MutableLiveData<Any?>

    val saveEnabledData: MutableLiveData<Any?>

    val searchBarConfig: LiveData<SearchBarConfig>

    val searchInputData: MutableLiveData<Any?>

    val secondaryButton: LiveData<ButtonData>

    val selectedTagData: MutableLiveData<Any?>

    val selectionLiveData: MutableLiveData<Any?>

    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>

    val subtitleData: MutableLiveData<Any?>

    val targetLatLng: LiveData<ZLatLng>

    /**
     * Nullable, so the view must handle the case where no footer button is active.
     */
    val activeFooterButton: ButtonData?

    val addressFormItems: List<UniversalRvData>

    val addressLabelData: LiveData<String>

    val addressTextData: LiveData<String>

    val isLoading: LiveData<Boolean>

    val locationHeaderData: LiveData<UniversalRvData>

    val locationSetData: LiveData<Boolean>

    val mapBounds: LiveData<LatLngBounds>

    /** Fits the map to show both the pin and [latLng] (posted to [mapBounds]). */
    fun updateMapBounds(latLng: ZLatLng)

    val mapData: LiveData<MapData>

    val mapLoadedData: LiveData<Boolean>

    val tertiaryButton: LiveData<ButtonData>

    fun clearSearch()

    fun clearState()

    fun getLocationSearchConfig(forceRefresh: Boolean): LocationSearchActivityStarterConfig

    fun hasLocation(): Boolean

    fun hideProgress()

    fun isAddressEditable(): Boolean

    fun moveCamera(location: ZLatLng)

    fun onBackPressed()

    fun onConfirmClicked()

    fun onDoneClicked()

    fun onFooterButtonClicked(button: ButtonData?)

    /**
     * Accepts null, so implementations must handle a missing response.
     */
    fun onLocationResponse(response: LocationFromLatLngResponse?)

    fun onMapMoved()

    fun onSaveClicked()

    fun refreshLocation()

    fun retryLoad()

    /**
     * Differs from updateAddressField by also carrying an isValid flag along with the key and
     * value.
     */
    fun setAddressField(
        key: String,
        value: String,
        isValid: Boolean
    )

    fun setFooterButton(data: ButtonData?)

    /**
     * Takes Boolean?, so null is a third input, next to true and false, that implementations must
     * handle.
     */
    fun setLoading(isLoading: Boolean?)

    fun setMapFooter(locationMapFooter: LocationMapFooter)

    /**
     * Accepts null, so implementations must handle a missing pin info.
     */
    fun setPinLocationInfo(locationInfo: PinLocationInfo?)

    fun setPrimaryButton(data: ButtonData?)

    fun setSearchText(text: String)

    fun setTagSelected(
        tag: AddressTag,
        isSelected: Boolean
    )

    fun setTitle(title: String)

    fun setUserInteracting(isUserInteracting: Boolean)

    fun shouldFetchLocation(): Boolean

    /**
     * Accepts null, so implementations must handle the case where there is no prompt to show.
     */
    fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt?)

    fun showMessage(message: String)

    fun updateAddressField(
        key: String,
        value: String
    )

    /**
     * Receives a key and a value bundled as one Pair of Strings rather than as two parameters.
     */
    fun updateFieldPair(fieldValuePair: Pair<String, String>)

    fun updateLocation(location: ZomatoLocation)

}
