package com.library.zomato.ordering.preferences.view

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The sheet where the user picks preferences (its list) and saves them with the bottom button. */
class UserPreferenceBottomSheetFragment : BottomSheetDialogFragment() {

    /** Holds the save the sheet makes next: the button's api call and the rows picked. */
    class UserPreferenceViewModel : ViewModel() {
        val saveRequest = MutableLiveData<Pair<ApiCallActionData, List<UniversalRvData>?>>()

        fun savePreference(data: ApiCallActionData, items: List<UniversalRvData>?) {
            saveRequest.value = data to items
        }
    }

    var viewModel: UserPreferenceViewModel? = null
    var adapter: UniversalAdapter? = null

    /** The spinner shown while a save runs, and the save button. */
    lateinit var progressBar: View
    lateinit var bottomButton: ZButton

    override fun onAttach(context: Context) {
        super.onAttach(context)
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        bottomButton = ZButton(context)
    }
}
