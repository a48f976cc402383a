package com.application.zomato.photocake.cropper.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The page where a photo for a cake is cropped; its state and the user's actions go through [viewModel]. */
class CropImageFragment : Fragment() {
    /** The page's state ([uiState]) and the actions asked of it ([uiAction]). */
    class CropImageViewModel : ViewModel() {
        val uiState = MutableLiveData<CropImageUiState>()
        val uiAction = MutableLiveData<CropImageUiAction>()
    }

    /** What the page crops for: the variant of the product that was picked. */
    class CropData(val selectedVariantId: String? = null) : Serializable

    var viewModel: CropImageViewModel? = null
    var cropData = CropData()

    fun getUiState(): CropImageUiState? = viewModel?.uiState?.value

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CropImageObserverActionsId0: Int = 0
    }
}
