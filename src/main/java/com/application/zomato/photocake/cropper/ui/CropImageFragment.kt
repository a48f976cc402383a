package com.application.zomato.photocake.cropper.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.io.Serializable

/** The page where a photo for a cake is cropped; its state and the user's actions go through [viewModel]. */
class CropImageFragment : Fragment() {
    /** The page's state ([uiStateFlow]) and the actions asked of it ([uiAction]). */
    class CropImageViewModel : ViewModel() {
        val uiStateFlow = MutableStateFlow(CropImageUiState(CropImageUiState.Mode.CROPPER))
        val uiAction = MutableLiveData<CropImageUiAction>()

        /** Shows the cropped photo as the product's preview. */
        fun startPreview() {
            uiStateFlow.update { it.copy(mode = CropImageUiState.Mode.PREVIEW) }
        }
    }

    /** What the page crops for: the variant of the product that was picked. */
    class CropData(val selectedVariantId: String? = null) : Serializable

    var viewModel: CropImageViewModel? = null
    var cropData = CropData()

    fun getUiState(): CropImageUiState? = viewModel?.uiStateFlow?.value

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CropImageObserverActionsId0: Int = 0
    }
}
