package com.application.zomato.search.events.viewModel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.search.events.model.EventRvData
import com.application.zomato.search.events.model.EventsHeaderRvData
import com.application.zomato.search.events.repository.EventsRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The events page's state: its list ([getAdapter]), its header (in [headerViewModel] and
 * [headerLiveData]), the page overlay ([overlayLiveData]) and the list's footer overlay
 * ([footerOverlayData], the last row while it shows); its page tells [listener] what loaded.
 */
class EventsViewModel(val repository: EventsRepository?) : ViewModel() {

    /** What the page hears: the events loaded, and the page's title. */
    interface Listener {
        fun onDataLoaded()
        fun updatePageTitle(title: String)
    }

    var listener: Listener? = null

    /** The header's bindable model: the header row it shows. */
    class HeaderViewModel : BaseObservable() {
        var header: EventsHeaderRvData? = null
    }

    val headerViewModel = HeaderViewModel()
    val headerLiveData = MutableLiveData<EventsHeaderRvData>()

    /** The overlay over the whole page (a loader or a failure). */
    val overlayLiveData = MutableLiveData<NitroOverlayData>()

    /** The overlay shown as the list's last row: a loader while more events load, or a failure. */
    class FooterOverlayData : NitroOverlayData(), RecyclerViewItem, UniversalRvData {
        override val type: Int
            get() = EventRvData.TYPE_FOOTER_OVERLAY
    }

    val footerOverlayData = FooterOverlayData()

    private val adapter = EventsAdapter()

    fun getAdapter(): EventsAdapter = adapter

    /** Whether the list's last row is the footer overlay. */
    fun hasOverlayItem(): Boolean = adapter.items.lastOrNull() === footerOverlayData

    /** Shows [data] over the page. */
    fun setOverlayData(data: NitroOverlayData?) {
        overlayLiveData.value = data
    }

    /** The page's overlay goes. */
    fun clearOverlay() = setOverlayData(NitroOverlayData().apply { overlayType = 0 })

    /** The page's loader shows over it. */
    fun showFullPageLoader() = setOverlayData(NitroOverlayData().apply { overlayType = 2 })
}
