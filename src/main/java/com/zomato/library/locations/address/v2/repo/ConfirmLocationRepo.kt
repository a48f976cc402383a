/*
 * Keeps the confirm-location screen's state in LiveData and runs its two server calls, the address
 * save and the address prediction, through ConfirmLocationService. Typed values collect in
 * `fields` through setAddressField, which also rebuilds the joined address text and the
 * save-enabled flag. onSaveClicked turns those values, plus flow type, address id and the pin's
 * coordinates, into form parameters. The pin (pinLatLng) is set from the camera target by
 * onConfirmClicked, or directly by applyLocation, and both calls read it for lat/lon. Each call is
 * kept so clearState or clearPendingState can cancel it, and a canceled call's failure is not
 * passed on.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.TrackingEvent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.network.ConfirmLocationService
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The confirm-location screen's state: the location being confirmed ([initModel]'s), the address
 * fields the user typed ([setAddressField]), and the save of the address to the server
 * ([onSaveClicked], answered through [LocationResultCallback]). The flow type
 * ([ConfirmLocationFragment.InitModel.flowType]) is held in [mapCenterData].
 */
class ConfirmLocationRepo(
    override val initModel: ConfirmLocationFragment.InitModel,
    private val service: ConfirmLocationService =
        RetrofitHelper.createService(ConfirmLocationService::class.java, "Zomato")
) : ConfirmLocationContract {

    /** Runs the server's answers, and the steps delayed after them, on the main thread. */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The prediction call in flight. A new fetchPredictedAddress, clearState or clearPendingState
     * cancels it before it answers.
     */
    var predictedAddressRequest: Call<PredictedAddressResponse>? = null
    /**
     * The save call last started by onSaveClicked, kept so clearState and clearPendingState can
     * cancel it.
     */
    private var pendingCall: Call<ZomatoLocation>? = null

    /** The address fields typed so far, and whether each was valid when last set. */
    val fields = LinkedHashMap<String, Pair<String, Boolean>>()

    /**
     * Set to LOADING when a save starts. The same object is exposed as loadState.
     */
    val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Starts true only when the init model carried a location. updateLocation sets it true and
     * refreshLocation sets it false.
     */
    val locationSetLiveData = MutableLiveData(initModel.location != null)
    /**
     * One LiveData backs both loadingVisibility and isLoading. setLoading writes false here for a
     * null argument.
     */
    private val loading = MutableLiveData(false)
    /**
     * Written by both setFooterButton and setPrimaryButton, so whichever runs last wins;
     * activeFooterButton reads it back.
     */
    private val primaryButtonData = MutableLiveData<ButtonData>()
    private val mapFooterData = MutableLiveData<LocationMapFooter>()
    private val promptData = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel>()
    /**
     * Where moveCamera sends the camera; onConfirmClicked copies it into pinLatLng.
     */
    private val cameraTarget = MutableLiveData<ZLatLng>()
    /**
     * The pinned point. onSaveClicked and fetchPredictedAddress read it for lat/lon, and
     * updateMapBounds includes it.
     */
    private val pinLatLng = MutableLiveData<ZLatLng>()
    /**
     * The shown address text. setAddressField and refreshAddress both overwrite it, so the later
     * call wins.
     */
    private val addressTextLiveData = MutableLiveData<String>()

    /**
     * Starts as the init model's location. updateLocation replaces it, refreshLocation clears it,
     * and hasLocation and shouldFetchLocation test it.
     */
    var location: ZomatoLocation? = initModel.location
    /** Where [location] comes from: 2 a saved address, 4 a saved location. */
    var locationSource: Int = initModel.locationSource
    var savedAddress: UserAddress? = null
    var savedLocation: ZomatoLocation? = null
    /**
     * Cleared by refreshLocation. ConfirmLocationFragment.returnResult puts it in the result
     * intent.
     */
    override var resultModel: AddressResultModel? = null
    /**
     * performPostSetLocationAction emits it on actionItemEvent, but only when it is non-null.
     */
    override var actionItem: ActionItemData? = null

    override val actionItemEvent = SingleLiveEvent<ActionItemData>()
    override val dismissEvent = SingleLiveEvent<Void>()
    override val navigateBackEvent = SingleLiveEvent<Void>()
    override val networkEvent = SingleLiveEvent<AddressNetworkEvent>()

    /**
     * These untyped LiveData are filled by the methods below. addressFieldData gets the fields
     * map, addressLiveData the location, pinLiveData the pin info, inputLiveData the search text
     * (null when cleared), selectedTagData the selected tag or null, and subtitleData the title.
     */
    override val addressFieldData = MutableLiveData<Any?>()
    override val addressLiveData = MutableLiveData<Any?>()
    override val editEnabledData = MutableLiveData<Any?>()
    override val editableData = MutableLiveData<Any?>()
    override val errorData = MutableLiveData<Any?>()
    override val footerVisibility = MutableLiveData<Any?>()
    override val hintData = MutableLiveData<Any?>()
    override val inputLiveData = MutableLiveData<Any?>()
    override val mapCenterData = MutableLiveData<Any?>(initModel.flowType)
    override val pinLiveData = MutableLiveData<Any?>()
    override val progressData = MutableLiveData<Any?>()
    override val retryData = MutableLiveData<Any?>()
    /**
     * Initial values hold until a method writes them. Save stays off until setAddressField runs,
     * searchInputData stays true until setUserInteracting, and selectionLiveData stays false until
     * onMapMoved sets it true.
     */
    override val saveEnabledData = MutableLiveData<Any?>(false)
    override val searchInputData = MutableLiveData<Any?>(true)
    override val selectedTagData = MutableLiveData<Any?>()
    override val selectionLiveData = MutableLiveData<Any?>(false)
    override val subtitleData = MutableLiveData<Any?>()

    override val addressTagFields = ArrayList<AddressTagField>()
    override val addressFormItems = ArrayList<UniversalRvData>()

    /**
     * These are the same objects as the private mutable fields. Writes through the private fields
     * reach anyone observing these read-only views.
     */
    override val currentLatLng: LiveData<ZLatLng> = pinLatLng
    override val targetLatLng: LiveData<ZLatLng> = cameraTarget
    override val loadState: MutableLiveData<LoadState> = loadStateLiveData
    override val loadingVisibility: LiveData<Boolean> = loading
    override val isLoading: LiveData<Boolean> = loading
    override val locationSetData: LiveData<Boolean> = locationSetLiveData
    override val mapFooter: LiveData<LocationMapFooter> = mapFooterData
    override val locationPromptInit: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = promptData
    override val primaryButton: LiveData<ButtonData> = primaryButtonData
    override val addressTextData: LiveData<String> = addressTextLiveData

    // Server-drawn parts of the page that this screen does not fill yet.
    override val errorMessageData = MutableLiveData<MessageData>()
    override val headerData = MutableLiveData<TextData>()
    override val headerInfo = MutableLiveData<HeaderInfo>()
    override val messageData = MutableLiveData<MessageData>()
    override val locationCount = MutableLiveData<Int>()
    override val poiList = MutableLiveData<List<POIData>>()
    override val searchBarConfig = MutableLiveData<SearchBarConfig>()
    override val snappingConfig = MutableLiveData<ZomatoLocation.SnappingConfig>()
    override val secondaryButton = MutableLiveData<ButtonData>()
    override val tertiaryButton = MutableLiveData<ButtonData>()
    override val addressLabelData = MutableLiveData<String>()
    override val locationHeaderData = MutableLiveData<UniversalRvData>()
    override val mapBounds = MutableLiveData<LatLngBounds>()

    /**
     * The bounds cover latLng and, once a pin is set, the pin too. For example, pin (12.9, 77.6)
     * and latLng (13.0, 77.7) give a box with those two corners; with no pin the box collapses to
     * latLng alone.
     */
    override fun updateMapBounds(latLng: ZLatLng) {
        val builder = LatLngBounds.Builder().include(LatLng(latLng.latitude, latLng.longitude))
        currentLatLng.value?.let { builder.include(LatLng(it.latitude, it.longitude)) }
        mapBounds.value = builder.build()
    }
    override val mapData = MutableLiveData<MapData>()
    override val mapLoadedData = MutableLiveData<Boolean>()

    override val currentLocation: ZomatoLocation? get() = location
    /**
     * An empty string while no text has been set or the last set text was null.
     */
    override val addressText: String get() = addressTextLiveData.value.orEmpty()
    override val activeFooterButton: ButtonData? get() = primaryButtonData.value

    /**
     * Stores the value with its validity under key. LinkedHashMap keeps each key where it was
     * first inserted, so "house"→"12B" then "street"→"MG Road" joins to "12B, MG Road", and
     * setting "house" again keeps it first. A joined result that is blank, such as a single field
     * holding " ", is stored as null.
     */
    override fun setAddressField(key: String, value: String, isValid: Boolean) {
        fields[key] = value to isValid
        addressTextLiveData.value = fields.values.joinToString(", ") { it.first }.takeIf { it.isNotBlank() }
        addressFieldData.value = fields
        // Save is enabled only while every stored value was valid when set. The map is never empty
        // here because a value was just put.
        saveEnabledData.value = fields.values.all { it.second }
    }

    /**
     * A value counts as valid exactly when it is not blank.
     */
    override fun updateAddressField(key: String, value: String) {
        setAddressField(key, value, value.isNotBlank())
    }

    override fun updateFieldPair(fieldValuePair: Pair<String, String>) =
        updateAddressField(fieldValuePair.first, fieldValuePair.second)

    /** Saves the typed address, at the map's pin, to the server; its answer is the saved location. */
    override fun onSaveClicked() {
        // Parameters start from the field values by key, in insertion order. flow_type,
        // address_id, lat and lon are added afterwards, so they overwrite a typed field with the
        // same key.
        val params = fields.mapValuesTo(LinkedHashMap()) { it.value.first }
        initModel.flowType?.let { params["flow_type"] = it.toString() }
        // address_id is sent only when the held location has one.
        location?.addressId?.let { params["address_id"] = it.toString() }
        // The map's pin (where the page opened, until it is moved and confirmed) places the address.
        (pinLatLng.value ?: initModel.location?.latLng)?.let {
            // Coordinates are sent as Double.toString, for example 12.9716 becomes "12.9716". With
            // neither a pin nor an init location, no lat/lon is sent.
            params["lat"] = it.latitude.toString()
            params["lon"] = it.longitude.toString()
        }
        // Observers of loadState see LOADING from here, before the request is queued.
        loadStateLiveData.value = LoadState.LOADING
        val callback = LocationResultCallback(this)
        // Retrofit's enqueue sends the request off the calling thread and, on Android, delivers
        // the callbacks on the main thread.
        pendingCall = service.saveAddress(params).also {
            it.enqueue(object : Callback<ZomatoLocation> {
                override fun onResponse(call: Call<ZomatoLocation>, response: Response<ZomatoLocation>) {
                    val body = response.body()
                    // Success needs both a 2xx code and a non-null body. A 2xx answer with no body
                    // goes to onFailure, for example as "HTTP 204".
                    if (response.isSuccessful && body != null) callback.onSuccess(body)
                    else callback.onFailure(Throwable("HTTP ${response.code()}"))
                }

                override fun onFailure(call: Call<ZomatoLocation>, t: Throwable) {
                    // A failure caused by cancel() from clearState or clearPendingState is
                    // dropped, so a cleared screen gets no error.
                    if (!call.isCanceled) callback.onFailure(t)
                }
            })
        }
    }

    /**
     * A retry resends the whole save, reading the fields and pin as they are now.
     */
    override fun retryLoad() = onSaveClicked()

    override fun onDoneClicked() {
        // retryData is set to true before the save is sent again.
        retryData.value = true
        retryLoad()
    }

    override fun onFooterButtonClicked(button: ButtonData?) = track("ConfirmLocationFooterTapped", button?.text)

    override fun showMessage(message: String) = track(message, null)

    /**
     * Each event carries flow_type and text, and either may be null. showMessage passes its
     * message as the event name.
     */
    private fun track(event: String, text: String?) {
        AnalyticsManager.trackEvent(TrackingEvent(event, mapOf("flow_type" to initModel.flowType, "text" to text)))
    }

    /**
     * Returns a copy of the starter config with forceRefresh replaced; the init model keeps its
     * own config.
     */
    override fun getLocationSearchConfig(forceRefresh: Boolean): LocationSearchActivityStarterConfig =
        initModel.starterConfig.copy(forceRefresh = forceRefresh)

    override fun hasLocation(): Boolean = location != null

    override fun shouldFetchLocation(): Boolean = location == null

    /**
     * Editable only for flow types 1 and 2; a null or any other flow type gives false.
     */
    override fun isAddressEditable(): Boolean = initModel.flowType == 1 || initModel.flowType == 2

    override fun clearSearch() {
        inputLiveData.value = null
    }

    override fun setSearchText(text: String) {
        inputLiveData.value = text
    }

    /**
     * Cancels both calls and drops every pending handler message. Unlike clearPendingState, it
     * keeps the call references and the loading flags.
     */
    override fun clearState() {
        pendingCall?.cancel()
        predictedAddressRequest?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun hideProgress() {
        progressData.value = false
        loading.value = false
    }

    override fun setLoading(isLoading: Boolean?) {
        // For a null argument, progressData receives null while loading receives false.
        progressData.value = isLoading
        loading.value = isLoading == true
    }

    override fun moveCamera(location: ZLatLng) {
        cameraTarget.value = location
    }

    /** The camera's target becomes the pinned point. */
    override fun onConfirmClicked() {
        // The pin moves only once a camera target has been set; otherwise it is left as it was.
        cameraTarget.value?.let { pinLatLng.value = it }
    }

    override fun onMapMoved() {
        selectionLiveData.value = true
    }

    override fun onBackPressed() {
        // The event has a Void payload, so null is the only value it can carry.
        navigateBackEvent.value = null
    }

    override fun onLocationResponse(response: LocationFromLatLngResponse?) {
        // A response without a location leaves the held location unchanged.
        response?.location?.let { updateLocation(it) }
    }

    override fun updateLocation(location: ZomatoLocation) {
        this.location = location
        locationSetLiveData.value = true
    }

    /** Drops the held location and asks the server for the address it predicts for this point. */
    override fun refreshLocation() {
        // These are cleared before the fetch, so observers see locationSet false while the
        // prediction runs.
        location = null
        resultModel = null
        locationSetLiveData.value = false
        fetchPredictedAddress()
    }

    fun fetchPredictedAddress() {
        // Cancelling the previous prediction means only the latest one answers; the canceled
        // call's failure is dropped in onFailure.
        predictedAddressRequest?.cancel()
        setLoading(true)
        val params = HashMap<String, String>()
        // With no pin set, the request goes out with no parameters.
        pinLatLng.value?.let {
            params["lat"] = it.latitude.toString()
            params["lon"] = it.longitude.toString()
        }
        val callback = PredictedAddressCallback(this)
        predictedAddressRequest = service.fetchPredictedAddress(params).also {
            it.enqueue(object : Callback<PredictedAddressResponse> {
                override fun onResponse(call: Call<PredictedAddressResponse>, response: Response<PredictedAddressResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) callback.onSuccess(body)
                    else callback.onFailure(Throwable("HTTP ${response.code()}"))
                }

                override fun onFailure(call: Call<PredictedAddressResponse>, t: Throwable) {
                    if (!call.isCanceled) callback.onFailure(t)
                }
            })
        }
    }

    /** Drops the calls to the server still running (the save, the prediction) and their loading state. */
    fun clearPendingState() {
        // Each reference is nulled after cancel so that a later clearState has nothing left to
        // cancel.
        pendingCall?.cancel()
        pendingCall = null
        predictedAddressRequest?.cancel()
        predictedAddressRequest = null
        hideProgress()
    }

    /** Asks the server again for the address at the pin. */
    fun reloadLocation() = fetchPredictedAddress()

    /** Clears the loading state a prediction set. */
    fun resetState() = hideProgress()

    /** Holds [location]; the camera goes to [latLng] when [animate], else the pin is put there. */
    fun applyLocation(latLng: ZLatLng?, location: ZomatoLocation, animate: Boolean) {
        updateLocation(location)
        // With animate, only the camera moves, and the pin waits for onConfirmClicked. Without it,
        // the pin is set directly and the camera is not touched.
        latLng?.let { if (animate) moveCamera(it) else pinLatLng.value = it }
    }

    fun notifyLocationChanged() {
        // Pushes the current location, which may be null after refreshLocation.
        addressLiveData.value = location
    }

    /** Shows the text of the address the point is taken to be. */
    fun refreshAddress() {
        // Reads the init model's map config, not the typed fields. It writes null when there is no
        // map config or user address, replacing the joined text.
        addressTextLiveData.value = initModel.starterConfig.mapConfig?.userAddress?.displayAddress
    }

    /** Runs the action waiting for the location to be set, if any. */
    fun performPostSetLocationAction() {
        actionItem?.let { actionItemEvent.value = it }
    }

    override fun setFooterButton(data: ButtonData?) {
        primaryButtonData.value = data
    }

    override fun setPrimaryButton(data: ButtonData?) {
        primaryButtonData.value = data
    }

    override fun setMapFooter(locationMapFooter: LocationMapFooter) {
        mapFooterData.value = locationMapFooter
    }

    override fun setPinLocationInfo(locationInfo: PinLocationInfo?) {
        pinLiveData.value = locationInfo
    }

    override fun setTagSelected(tag: AddressTag, isSelected: Boolean) {
        // Unselecting emits null whichever tag was passed.
        selectedTagData.value = if (isSelected) tag else null
    }

    override fun setTitle(title: String) {
        subtitleData.value = title
    }

    override fun setUserInteracting(isUserInteracting: Boolean) {
        searchInputData.value = isUserInteracting
    }

    override fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt?) {
        // The prompt is wrapped even when it is null.
        promptData.value = UpdateLocationPromptFragment.LocationPromptInitModel(prompt)
    }
}
