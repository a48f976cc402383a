package com.zomato.dining.experiences

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * The experience page's state: it loads the page through [repository] and hands the fragment the
 * feed ([rvItems]), the header, the page look ([pageUIConfig]), the overlay ([pageEvent]: loading,
 * the error with its retry, or hidden) and the actions that taps start.
 */
class ExperiencePageViewModelImpl(private val repository: ExperiencePageRepository) : ViewModel() {

    private val _rvItems = MutableLiveData<List<UniversalRvData>>()
    val rvItems: LiveData<List<UniversalRvData>> = _rvItems

    private val _headerData = MutableLiveData<ExperiencePageHeader?>()
    val headerData: LiveData<ExperiencePageHeader?> = _headerData

    private val _pageEvent = MutableLiveData<NitroOverlayData>()
    val pageEvent: LiveData<NitroOverlayData> = _pageEvent

    private val _bottomContainer = MutableLiveData<BottomContainer?>()
    /** The page's bottom bar (null: none). */
    val bottomContainer: LiveData<BottomContainer?> = _bottomContainer

    private val _config = MutableLiveData<PageUIConfig?>()
    /** The page's look, each time a page loads. */
    val config: LiveData<PageUIConfig?> = _config

    /** A tapped call-to-action button. */
    val ctaEvent = MutableLiveData<ButtonData>()

    /** An action that submits something on the page; the page reloads after it. */
    val submitEvent = MutableLiveData<ActionItemData>()

    /** An action that a tap on the page starts. */
    val actionItemClickEvent = MutableLiveData<ActionItemData>()

    /** The page's look from the last loaded page. */
    var pageUIConfig: PageUIConfig? = null
        private set

    /** Loads the page with [params] over the page's own; the overlay shows loading, then the error or nothing. */
    fun fetchPageData(params: Map<String, String>?) {
        _pageEvent.value = NitroOverlayHelper.getLoadingData()
        viewModelScope.launch {
            val resource = repository.fetchExperiencePage(params.orEmpty())
            val page = resource.data
            if (resource.status != Resource.Status.SUCCESS || page == null) {
                _pageEvent.value = NitroOverlayHelper.getErrorData(View.OnClickListener { fetchPageData(params) })
                return@launch
            }
            pageUIConfig = page.config
            _config.value = page.config
            _bottomContainer.value = page.bottomContainer
            _headerData.value = page.header
            _rvItems.value = SnippetCurator.curateSnippets(page.results)
            _pageEvent.value = NitroOverlayHelper.getHiddenData()
        }
    }

    /** Builds the view model over [repository]. */
    class Factory(private val repository: ExperiencePageRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ExperiencePageViewModelImpl(repository) as T
    }
}
