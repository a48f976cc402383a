/*
 * Confirm-location screen state: most LiveData and events come straight from the
 * ConfirmLocationContract repository, and user actions are turned into repository calls or
 * one-shot events. Load progress runs through mergedData, which combines the repository's
 * loadState with the local isProcessing flag. On LOADED it emits editAddressEvent or resultEvent,
 * chosen by the value in mapCenterData; on FAILED it shows an error. Location lookups go to
 * LocationUpdater with this object as the callback, and showCurrentLocation or onLocationFailed
 * clear isProcessing again. controllerState is observed forever from init until onCleared removes
 * that observer.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.utils.ButtonNudgeUtils
import com.zomato.android.zcommons.utils.ZPlatformGlowTapLocationTrackData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.LocationUpdater
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.repo.ConfirmLocationContract
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import kotlinx.coroutines.Job

/**
 * Implements LocationFetchCommunicator so that handleAction and hideKeyboard can pass this
 * instance to LocationUpdater.fetchLocationDetails as the callback that receives the result.
 */
class ConfirmLocationViewModel(private val addressRepo: ConfirmLocationContract) : ViewModel(),
    AddressViewModelContract, LocationFetchCommunicator {

    /**
     * Zero means no pending tap to track; closeScreen sends tracking only for a non-zero id and
     * then resets it to zero, so each id is reported at most once.
     */
    override var glowTapId: Long = 0L
    override var pinAnimator: ObjectAnimator? = null
    /**
     * Written only by setProgressVisible and read only inside showLoader's map, so changing it has
     * no effect until loadState emits again.
     */
    private var isPendingChange = false

    /**
     * Title and subtitle pair emitted by onBackPressed when leaving would lose an unsaved address.
     */
    override val displayTextEvent = SingleLiveEvent<Pair<String, String>>()
    override val locationSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    override val sheetEvent = SingleLiveEvent<AddressActionModel>()
    override val resultEvent = SingleLiveEvent<AddressResultModel>()
    /**
     * Void event, so it is fired by setting null as its value.
     */
    override val currentLocationEvent = SingleLiveEvent<Void>()
    /**
     * These are the repository's own event objects, so anything the repository posts reaches the
     * view's observers directly.
     */
    override val actionEvent: SingleLiveEvent<ActionItemData> = addressRepo.actionItemEvent
    override val errorMessage = SingleLiveEvent<String>()
    override val dismissEvent: SingleLiveEvent<Void> = addressRepo.dismissEvent
    override val editAddressEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    override val searchText = MutableLiveData<String>()

    /**
     * handleAction's proceed branch reads this same repository stream's current value and goes on
     * only when it is true.
     */
    override val isSearchEnabled: LiveData<Boolean> = addressRepo.searchInputData as LiveData<Boolean>
    override val isLocationSet: LiveData<Boolean> = addressRepo.locationSetData
    override val mapFooter: LiveData<LocationMapFooter> = addressRepo.mapFooter

    init {
        addressRepo.loadingVisibility
    }

    override val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> =
        addressRepo.locationPromptInit
    override val mapData: LiveData<MapData> = addressRepo.mapData
    override val mapBounds: LiveData<LatLngBounds> = addressRepo.mapBounds

    /** Fits the map to show both the pin and [latLng] (e.g. the user's current location). */
    fun updateMapBounds(latLng: ZLatLng) = addressRepo.updateMapBounds(latLng)
    override val snappingConfig: LiveData<ZomatoLocation.SnappingConfig> = addressRepo.snappingConfig
    override val footerButton: LiveData<ButtonData> = addressRepo.primaryButton
    override val secondaryButton: LiveData<ButtonData> = addressRepo.secondaryButton
    override val searchBarConfig: LiveData<SearchBarConfig> = addressRepo.searchBarConfig.map {
        it
    }
    override val networkEvent: SingleLiveEvent<AddressNetworkEvent> = addressRepo.networkEvent
    override val stateCode: LiveData<Int> = addressRepo.locationCount
    override val tertiaryButton: LiveData<ButtonData> = addressRepo.tertiaryButton
    override val isUpdating: LiveData<Boolean> = addressRepo.selectionLiveData as LiveData<Boolean>
    override val pinLatLng: LiveData<ZLatLng> = addressRepo.currentLatLng
    override val navigationEvent: SingleLiveEvent<Void> = addressRepo.navigateBackEvent
    override val loadState: LiveData<LoadState> = addressRepo.loadState
    /**
     * True while loadState is LOADING or isPendingChange is set; it is recomputed only when
     * loadState emits.
     */
    override val showLoader: LiveData<Boolean> = addressRepo.loadState.map {
        it == LoadState.LOADING || isPendingChange
    }
    override val targetLatLng: LiveData<ZLatLng> = addressRepo.targetLatLng
    override val poiList: LiveData<List<POIData>> = addressRepo.poiList
    override val isMapLoaded: LiveData<Boolean> = addressRepo.mapLoadedData
    /**
     * True only when loadState is FAILED; controllerState is derived from it.
     */
    override val isUserInteracting: LiveData<Boolean> = addressRepo.loadState.map {
        it == LoadState.FAILED
    }

    init {
        addressRepo.inputLiveData.map { it != null }
        MutableLiveData<Any>()
        SingleLiveEvent<Any>()
    }

    /**
     * Maps FAILED to View.VISIBLE and every other state to View.GONE. Mapped LiveData only follows
     * its source while it has an active observer, which the observeForever call in init provides.
     */
    override val controllerState: LiveData<Int> = isUserInteracting.map { hasFailed ->
        if (hasFailed) View.VISIBLE else View.GONE
    }
    /**
     * The same instance must be passed to observeForever in init and to removeObserver in
     * onCleared, otherwise the registration is not undone.
     */
    private val observer = LocationStateObserver()

    // Whether a location fetch is currently in progress
    override val mergedData = MediatorLiveData<Boolean>()
    /**
     * Set to true just before a location lookup starts and back to false by the lookup's success
     * or failure callback; it feeds mergedData as its second source.
     */
    private val isProcessing = MutableLiveData<Boolean>()

    override val addressText: LiveData<String> = addressRepo.addressTextData
    override val addressLabel: LiveData<String> = addressRepo.addressLabelData

    init {
        addressRepo.addressFieldData
        addressRepo.addressLiveData
    }

    override val messageData: LiveData<MessageData> = addressRepo.messageData
    override val headerInfo: LiveData<HeaderInfo> = addressRepo.headerInfo
    override val errorText: LiveData<MessageData> = addressRepo.errorMessageData
    override val headerText: LiveData<TextData> = addressRepo.headerData

    init {
        // Each loadState change yields true only for LOADING. LOADED and FAILED first trigger
        // their side effects, and then mergedData is set to false.
        mergedData.addSource(addressRepo.loadState) { state ->
            val isLoading = when (state) {
                LoadState.LOADING -> true
                LoadState.LOADED -> {
                    // Example: mapCenterData holding 2 emits an edit config, 4 emits the
                    // repository's resultModel, and any other value or null emits nothing.
                    val flowType = addressRepo.mapCenterData.value
                    if (flowType == 1 || flowType == 2) {
                        editAddressEvent.value = addressRepo.getLocationSearchConfig(false)
                    } else if (flowType == 3 || flowType == 4) {
                        resultEvent.value = addressRepo.resultModel
                    }
                    false
                }
                LoadState.FAILED -> {
                    showErrorMessage()
                    false
                }
                else -> false
            }
            // Both sources write mergedData, so whichever emitted last wins; an isProcessing true
            // can be overwritten by a later loadState change.
            mergedData.value = isLoading
        }
        // A null isProcessing value is ignored, so the loadState source keeps control.
        mergedData.addSource(isProcessing) { value ->
            if (value != null) {
                mergedData.value = value
            }
        }
        // Keeps controllerState, and through it isUserInteracting, active without a view observer;
        // onCleared must remove it.
        controllerState.observeForever(observer)
    }

    /**
     * Chooses the retry text when a network is reported available and the no-internet text
     * otherwise, then emits it once through errorMessage.
     */
    fun showErrorMessage() {
        errorMessage.value =
            if (NetworkUtils.isNetworkAvailable()) ResourceUtils.getString(R.string.error_try_again) else ResourceUtils.getString(R.string.emptycases_no_internet)
    }

    /**
     * A null action, a null actionType, or any type not listed below falls through to
     * hideKeyboard, which may save or start a location lookup depending on mapCenterData.
     */
    override fun handleAction(action: ActionItemData?) {
        val actionType = action?.actionType
        if (actionType == null) {
            hideKeyboard()
            return
        }
        when (actionType) {
            "update_address_model" -> {
                sheetEvent.value = AddressActionModel.AddressUpdateAction(
                    "update_address_model",
                    addressRepo.initModel.starterConfig.addAddressModel
                )
            }
            "edit_address" -> {
                editAddressEvent.value = addressRepo.getLocationSearchConfig(false)
            }
            "change_app_location" -> {
                // The refresh runs before the search launch, which builds its config from the
                // repository's isLoading value at that moment.
                addressRepo.refreshLocation()
                launchLocationSearch()
            }
            "goto_current_location" -> {
                currentLocationEvent.value = null
            }
            "upload_address" -> {
                addressRepo.hideProgress()
            }
            "show_bottom_prompt" -> {
                // Falls back to hideKeyboard when actionData is missing or is not a
                // LocationPrompt.
                val prompt = action.actionData as? ZomatoLocation.LocationPrompt
                if (prompt != null) {
                    addressRepo.showLocationPrompt(prompt)
                } else {
                    hideKeyboard()
                }
            }
            "confirm_location_proceed_nu_flow" -> {
                // Does nothing when searchInputData is false or null, or when there is no
                // currentLocation; isProcessing is then left unchanged.
                if (addressRepo.searchInputData.value == true) {
                    val updateLocation = addressRepo.currentLocation

                    if (updateLocation != null) {
                        // Set before the lookup so that mergedData shows progress until
                        // showCurrentLocation or onLocationFailed resets it.
                        isProcessing.value = true
                        LocationUpdater.fetchLocationDetails(
                            updateLocation,
                            this,
                            addressRepo.addressText,
                            true
                        )
                    }
                }
            }
            "save_address" -> {
                addressRepo.hideProgress()
            }
            "update_model_and_save_address" -> {
                sheetEvent.value = AddressActionModel.AddressUpdateAction(
                    "update_model_and_save_address",
                    addressRepo.initModel.starterConfig.addAddressModel
                )
            }
            else -> {
                hideKeyboard()
            }
        }
    }

    /**
     * For mapCenterData values 1 to 4 it saves through the repository. For any other value, or
     * null, it starts the same location lookup as the proceed action, but only when a
     * currentLocation exists.
     */
    override fun hideKeyboard() {
        val flowType = addressRepo.mapCenterData.value
        if (flowType == 1 || flowType == 2 || flowType == 3 || flowType == 4) {
            addressRepo.onSaveClicked()
        } else {
            val updateLocation = addressRepo.currentLocation

            if (updateLocation != null) {
                isProcessing.value = true
                LocationUpdater.fetchLocationDetails(
                    updateLocation,
                    this,
                    addressRepo.addressText,
                    true
                )
            }
        }
    }

    /**
     * The header comes first when present, and form items are added only when mapCenterData is 4.
     * Example: a value of 3 with a header gives a one-item list, and with no header an empty one.
     */
    override fun getItems(): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        addressRepo.locationHeaderData.value?.let {
            list.add(it)
        }
        if (addressRepo.mapCenterData.value == 4) {
            list.addAll(addressRepo.addressFormItems)
        }
        return list
    }

    /** Moves the map to the location the page was handed ([latLng]: latitude, longitude). */
    fun updateLocation(latLng: Pair<Double, Double>) = moveCamera(ZLatLng(latLng.first, latLng.second))

    override fun moveCamera(latLng: ZLatLng) {
        addressRepo.moveCamera(latLng)
    }

    override fun showMessage(event: String) {
        addressRepo.showMessage(event)
    }

    override fun confirmSelection() {
        addressRepo.setTitle("current_location")
    }

    /**
     * Only stores the flag; see isPendingChange for when it takes effect.
     */
    override fun setProgressVisible(show: Boolean) {
        this.isPendingChange = show
    }

    /**
     * The identifier is ignored; both disabled-tag callbacks just report a map move.
     */
    override fun onTagDisabledClicked(identifier: String) {
        addressRepo.onMapMoved()
    }

    override fun onTagClickedWhileDisabled() {
        addressRepo.onMapMoved()
    }

    override fun onTagChanged(tag: AddressTag, isSelected: Boolean) {
        addressRepo.setTagSelected(tag, isSelected)
    }

    /**
     * A null tag is ignored; a non-null tag is marked as selected.
     */
    override fun setTagOnAddressTagField(tag: AddressTag?) {
        tag?.let { onTagChanged(it, true) }
    }

    /**
     * The tag is ignored; only the new value is sent to the search text.
     */
    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) {
        addressRepo.setSearchText(value)
    }

    /**
     * Both tag callbacks write the "AddressAlias" field, with true when adding starts and false
     * when it ends.
     */
    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        addressRepo.setAddressField("AddressAlias", value, true)
    }

    override fun onEndAddingTag(tag: AddressTag, value: String) {
        addressRepo.setAddressField("AddressAlias", value, false)
    }

    override fun updateMapFooter(locationMapFooter: LocationMapFooter) {
        addressRepo.setMapFooter(locationMapFooter)
    }

    override fun setSearchMode(isSearchEnabled: Boolean) {
        addressRepo.setUserInteracting(isSearchEnabled)
    }

    override fun shouldFetchLocation(): Boolean {
        return addressRepo.shouldFetchLocation()
    }

    override fun clearSearch() {
        val config = addressRepo.getLocationSearchConfig(false)
        editAddressEvent.value = config
    }

    override fun setPrimaryButton(item: ButtonData?) {
        addressRepo.setPrimaryButton(item)
    }

    /**
     * Same as the alias callbacks, but with the field named by the caller's identifier.
     */
    override fun onAddingTagStarted(identifier: String, text: String) {
        addressRepo.setAddressField(identifier, text, true)
    }

    override fun onAddingTagEnded(identifier: String, text: String) {
        addressRepo.setAddressField(identifier, text, false)
    }

    /**
     * Only the new text is forwarded; oldText is not used.
     */
    override fun onDefaultTagTextChanged(identifier: String, text: String, oldText: String) {
        addressRepo.updateAddressField(identifier, text)
    }

    override fun showDialog(noLocationPopup: Pair<String, String>) {
        addressRepo.updateFieldPair(noLocationPopup)
    }

    override fun onPinLocationInfoUpdated(info: PinLocationInfo?) {
        addressRepo.setPinLocationInfo(info)
    }

    override fun applyLocation(zomatoLocation: ZomatoLocation) {
        addressRepo.updateLocation(zomatoLocation)
    }

    /**
     * Success callback of the location lookup: it emits the selected location and clears
     * isProcessing, which also sets mergedData to false.
     */
    override fun showCurrentLocation(zomatoLocation: ZomatoLocation) {
        sheetEvent.value = AddressActionModel.LocationSelectedAction(zomatoLocation)
        isProcessing.value = false
    }

    override fun onAddressResolved(location: LocationFromLatLngResponse?) {
        addressRepo.onLocationResponse(location)
    }

    /**
     * Failure callback: it clears isProcessing first so the loader stops, then emits the error
     * text.
     */
    override fun onLocationFailed() {
        isProcessing.value = false
        showErrorMessage()
    }

    override fun onRightButtonClicked(item: ActionItemData?) {}

    /**
     * Returns true, consuming the back press, only when mapCenterData is 1 and the repository
     * holds a location; in that case the not-saved title and subtitle are emitted. Otherwise it
     * returns false and the caller handles back.
     */
    override fun onBackPressed(): Boolean {
        val showPrompt = addressRepo.mapCenterData.value == 1 && addressRepo.hasLocation()
        if (showPrompt) {
            Pair(
                ResourceUtils.getString(R.string.ordersdk_address_not_saved_title),
                ResourceUtils.getString(R.string.ordersdk_address_not_saved_subtitle)
            ).let {
                displayTextEvent.value = it
            }
        }
        return showPrompt
    }

    /**
     * The repository's back handling runs first, then its actionItem is handled; a null item goes
     * to hideKeyboard.
     */
    override fun resetSearch() {
        addressRepo.onBackPressed()
        handleAction(addressRepo.actionItem)
    }

    override fun refreshMap() {
        addressRepo.onConfirmClicked()
        addressRepo.setTitle("map_drag")
    }

    /**
     * Logs the "BottomsheetChangeButtonTapped" message before acting on the button's clickAction.
     */
    override fun onChangeButtonClicked(buttonData: ButtonData) {
        showMessage("BottomsheetChangeButtonTapped")
        val action = buttonData.clickAction
        handleAction(action)
    }

    /**
     * Loading is set to false before launchLocationSearch, which reads the repository's isLoading
     * to build the search config.
     */
    override fun confirmLocation() {
        with(addressRepo) {
            clearSearch()
            setLoading(false)
        }
        launchLocationSearch()
    }

    /**
     * Sets the title to "retry" before retryLoad is called.
     */
    override fun reloadAddresses() {
        with(addressRepo) {
            setTitle("retry")
            retryLoad()
        }
    }

    /**
     * Tracks the glow tap at most once, stops the pin's glow animation, then reports the active
     * footer button and handles its clickAction. A null button leads to handleAction(null), which
     * goes to hideKeyboard.
     */
    override fun closeScreen() {
        val tapTime = glowTapId
        // The tracked label is the footer button's current text, which may be null, together with
        // the last recorded tap coordinates.
        if (tapTime != 0L && ZPlatformGlowTapLocationTrackData.canSendData(tapTime)) {
            glowTapId = 0L
            ZPlatformGlowTapLocationTrackData.trackGlowTap(
                "GlowTap",
                "confirm_location",
                footerButton.value?.text,
                ZPlatformGlowTapLocationTrackData.tapX.toString(),
                ZPlatformGlowTapLocationTrackData.tapY.toString()
            )
        }
        ZPlatformGlowTapLocationTrackData.stopGlowAnimation(pinAnimator, "confirm_location")
        val button = addressRepo.activeFooterButton
        addressRepo.onFooterButtonClicked(button)
        handleAction(button?.clickAction)
    }

    /**
     * Delegates to the repository's done handling.
     */
    override fun retryLoad() {
        addressRepo.onDoneClicked()
    }

    fun launchLocationSearch() {
        // A null isLoading value counts as false.
        val config = addressRepo.getLocationSearchConfig(addressRepo.isLoading.value ?: false)
        locationSearchEvent.value = config
    }

    /**
     * Clears the repository's state and removes the forever observer added in init, so
     * controllerState no longer holds this view model's observer.
     */
    override fun onCleared() {
        super.onCleared()
        addressRepo.clearState()
        controllerState.removeObserver(observer)
    }

    /** Whether the location held now is another than the one the page opened with. */
    fun isLocationUpdated(): Boolean {
        // Returns false when nothing is held. Otherwise it compares with equals against the
        // location the page opened with.
        val current = addressRepo.currentLocation ?: return false
        return current != addressRepo.initModel.location
    }

    /** Drops the held location and asks for the point's address again. */
    fun refreshLocation() = addressRepo.refreshLocation()

    /** How the confirm button nudges, when the page was given a config. */
    private var nudgeConfig: ButtonNudgeUtils.NudgeConfig? = null

    fun getNudgeConfig() = nudgeConfig

    fun setNudgeConfig(config: ButtonNudgeUtils.NudgeConfig?) {
        nudgeConfig = config
    }

    /** When the confirm button's nudge last showed (ms), and its running job (a new one cancels the last). */
    var nudgeShownTime: Long = 0L
        private set
    private var nudgeJob: Job? = null

    fun setNudgeShownTime(time: Long) {
        nudgeShownTime = time
    }

    /**
     * Passing null cancels the current job without starting a new one.
     */
    fun setNudgeJob(job: Job?) {
        nudgeJob?.cancel()
        nudgeJob = job
    }

    /**
     * Returns a ConfirmLocationViewModel built on the given repository, whatever class is
     * requested.
     */
    class ConfirmLocationViewModelFactory(private val addressRepo: ConfirmLocationContract) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfirmLocationViewModel(addressRepo) as T
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
