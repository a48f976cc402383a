package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The order-tracking screen's view model as the screen itself drives it: fetching the order, the
 * bottom sheet's state and height, and the screen's lifecycle.
 */
interface CrystalFragmentViewModel {
    /** Fetches the order again; [source] says why (null: the view model's own). */
    fun fetchCrystalData(isFirstLoad: Boolean, source: String?)

    /** The sheet's peek height in pixels. */
    fun setBottomSheetHeight(height: Int)

    fun onBottomSheetStateChanged()

    /** A snippet of the server's answer as list items (see [CrystalCuratorV2Impl]). */
    fun convertSnippetToRvData(snippet: SnippetResponseData?): List<UniversalRvData>

    fun shouldHideDelaySnippet(): Boolean

    /** The screen reached [state] ("CRYSTAL_FRAGMENT_RESUMED", "CRYSTAL_FRAGMENT_STOPPED"). */
    fun onFragmentLifecycleChanged(state: String)

    /** The state (BottomSheetBehavior's) the sheet should move to. */
    fun getBottomSheetStateLiveData(): LiveData<Int>

    /** The sheet's new height in pixels. */
    fun getModifyBottomSheetHeight(): LiveData<Int>

    /** The sheet's peek height in pixels. */
    fun getPeekHeightLiveData(): LiveData<Int>

    fun getBottomSheetVisibilityLiveData(): LiveData<Boolean>
}
