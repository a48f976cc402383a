/*
 * Turns a language-list response into view-model state. It rebuilds the shared languageItems list,
 * marking as selected the entry whose displayCode matches the device locale's language and placing
 * spacer items between entries. It then publishes the list, title and select button through
 * LiveData. A failure only stops loading and may raise the error flag.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import com.application.zomato.infinity.misc.viewmodels.SpaceVM
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import java.util.Locale

class ChooseLanguageResultHandler(private val viewModel: ChooseLanguageViewModel) :
    NetworkCallback<ChooseLanguageResponse> {
    override fun onSuccess(response: ChooseLanguageResponse) {
        // Clearing first keeps a repeated success from appending to the items of an earlier
        // response.
        viewModel.languageItems.clear()
        viewModel.loadingLiveData.value = false
        response.languageData?.let { languageList ->
            languageList.withIndex().forEach { (index, languageData) ->
                val language = Locale.getDefault().language
                // Each entry's selected flag is overwritten, so at most the entries matching the
                // current locale stay selected.
                languageData.selected = (language == languageData?.displayCode)
                viewModel.languageItems.add(languageData)

                // No spacer goes after the last entry: three languages give language, space,
                // language, space, language, which is five items.
                if (index != languageList.size - 1) {
                    val spaceItem = SpaceVM.Companion.ItemData(ResourceUtils.getDimensionPixelSize(R.dimen.size8))
                    viewModel.languageItems.add(spaceItem)
                }
            }
        }
        // This runs even when languageData is null, which publishes an empty list.
        viewModel.languageItemsLiveData.value = viewModel.languageItems
        viewModel.titleLiveData.value = response.title
        viewModel.selectButtonLiveData.value = response.selectButtonData
    }

    override fun onFailure(error: Throwable?) {
        viewModel.loadingLiveData.value = false
        // The error flag is set only when the throwable carries a message; a null error or a null
        // message leaves errorLiveData unchanged.
        error?.message?.let { viewModel.errorLiveData.value = true }
    }
}
