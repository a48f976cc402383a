/*
 * Declares what a form-based address screen's view model offers its view. It exposes observable
 * state such as the row list, address text, primary button, selected item, scroll and focus
 * positions and page title. It also exposes one-shot event streams for results, navigation and
 * place search, and commands like saving, validating and enabling fields. Because it extends the
 * field, location-view, form, action and form-field callback interfaces, the view can pass this
 * one instance to each of them.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.LocationFormCallbacks
import com.zomato.library.locations.address.v2.views.LocationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH

interface AddressFormViewModel : AddressViewModel, TagInputCallbacks.AddressFieldInteraction,
    TextLiveDataSource, LocationView.LocationViewCallbacks, LocationFormCallbacks,
    com.zomato.android.zcommons.viewModels.ViewModelCallbacks,
    com.zomato.ui.atomiclib.data.action.ActionCallback, ZFormFieldType2VH.FormFieldCallbacks {

    val itemsList: LiveData<List<UniversalRvData>>
    val addressText: LiveData<String>
    val resultEvent: SingleLiveEvent<AddressResultModel>
    val primaryButton: LiveData<ButtonData>
    val navigationEvent: SingleLiveEvent<Unit>
    val selectedItem: LiveData<UniversalRvData>
    /**
     * The plain value can be read directly; starterConfigLive offers an observable one of the same
     * type.
     */
    val starterConfig: LocationSearchActivityStarterConfig
    val starterConfigLive: LiveData<LocationSearchActivityStarterConfig>
    val resolveClickAction: LiveData<ActionItemData>
    val placeSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    /**
     * Mutable, unlike most fields here, so the view can write edited text straight into it.
     */
    val editableText: MutableLiveData<String>
    val scrollPosition: LiveData<Int>
    val focusPosition: LiveData<Int>
    val pageTitle: LiveData<String>
    /**
     * Star-projected: consumers can observe these mediators but cannot set a typed value on them.
     */
    val saveButtonState: MediatorLiveData<*>
    val formState: MediatorLiveData<*>
    var animator: ObjectAnimator?

    fun setSearchQuery(text: String)
    fun getCurrentAddress(): String?
    fun setCurrentLocation(location: Location)
    fun selectPlaceId(placeId: Long)
    fun setFieldEnabled(enabled: Boolean)
    fun refreshLocation()
    fun onBackPressed(): Boolean
    fun validateField(fieldId: String?, showError: Boolean): Boolean
    fun saveAddress()
    fun isInEditMode(): Boolean
}
