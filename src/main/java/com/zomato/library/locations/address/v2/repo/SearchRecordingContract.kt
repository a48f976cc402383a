/*
 * Declares the state and operations of a model that joins address-form fields with audio
 * recording. Observers read LiveData for items, buttons, load state, recording label, time, state
 * and recorded file. Callers drive it through methods that start, stop, toggle, finish, clear and
 * reset a recording, and through methods that update address fields, tags and the current location
 * before submitting the field values.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SearchRecordingContract {

    val recordingPath: String?

    val buttonData: LiveData<ButtonData>

    /**
     * The payload is Any?, so observers cannot rely on its type.
     */
    val errorEvent: SingleLiveEvent<Any?>

    val rvItems: LiveData<List<UniversalRvData>>

    val loadState: LiveData<LoadState>

    val rvData: LiveData<UniversalRvData>

    val resultModel: AddressResultModel?

    val searchInputData: MutableLiveData<Any?>

    val editableData: MutableLiveData<Any?>

    val inputData: MutableLiveData<Any?>

    /**
     * A mutable HashMap exposed directly, so any holder can change entries without going through
     * the update methods.
     */
    val fieldValues: HashMap<String, Any?>

    val searchConfig: LocationSearchActivityStarterConfig

    val starterConfig: LiveData<LocationSearchActivityStarterConfig>

    val isEnabled: Boolean

    val recordingLabel: LiveData<String>

    val locationData: MutableLiveData<Any?>

    val counter: LiveData<Int>

    /**
     * One MutableLiveData<Boolean> per toggle; callers can post to each one directly.
     */
    val toggleStates: List<MutableLiveData<Boolean>>

    val recordingTime: LiveData<String>

    val recordingStatusData: MutableLiveData<Any?>

    val recordedFileLD: LiveData<String>

    val recordingState: LiveData<Int>

    fun clearRecording()

    fun finishRecording()

    fun getFieldIndex(fieldName: String): Int

    fun isRecording(): Boolean

    fun reset()

    fun resetRecorder()

    fun setAddressFieldValue(
        key: String,
        value: String,
        isValid: Boolean
    )

    /**
     * Takes the platform android.location.Location rather than the ZLatLng type used elsewhere in
     * these models.
     */
    fun setCurrentLocation(location: Location)

    fun setPlaying(isPlaying: Boolean)

    fun setRecording(isRecording: Boolean)

    fun setRecordingEnabled(isEnabled: Boolean)

    fun setRecordingPath(path: String)

    fun setTagSelected(
        tag: AddressTag,
        isSelected: Boolean
    )

    fun startRecording()

    fun stopRecording()

    /**
     * The map is nullable, so implementations must handle a call with no field values.
     */
    fun submitFields(
        fieldValues: HashMap<String, Any?>?,
        isSubmitEnabled: Boolean
    )

    fun toggleRecording()

    fun updateAddressField(
        key: String,
        value: String
    )

    /**
     * Sets a checked state by key rather than a text value.
     */
    fun updateRecordingField(
        key: String,
        isChecked: Boolean
    )

    fun updateTagField(
        tag: AddressTag,
        value: String
    )

}
