package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "save to collection" sheet's state: its title, rows, footer button, note input and private
 * row, whether it loads, and the overlay shown while it loads or failed.
 */
class BottomSheetBookmarkCollectionViewModel : ViewModel() {
    val curator = BottomSheetBookmarkCollectionCurator()
    val paramBuilder = BookmarkSaveCollectionParamBuilder()

    val titleData: MutableLiveData<ZTextData> = MutableLiveData()
    val rvItems: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val footerButtonData: MutableLiveData<ButtonData?> = MutableLiveData()
    val noteInputData: MutableLiveData<BookmarkCollectionTextInputSnippetData?> = MutableLiveData()
    val privateSnippetData: MutableLiveData<BookmarkCollectionPrivateSnippetData?> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    fun onLoading() {
        isLoading.value = true
        overlayData.value = NitroOverlayData().apply { overlayType = 2 }
    }

    /** The sheet could not load: the overlay shows the failure ([message] when the server gave one). */
    fun onError(message: String?) {
        isLoading.value = false
        overlayData.value = NitroOverlayData().apply {
            overlayType = 1
            ncvType = 1
        }
        errorMessage.value = message
    }

    val errorMessage: MutableLiveData<String?> = MutableLiveData()
}
