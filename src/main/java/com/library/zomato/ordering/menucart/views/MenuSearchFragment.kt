package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's search page; [viewModel] is the menu's, shared with the page; [adapter] lists the results. */
class MenuSearchFragment : BaseFragment() {
    /** The screen that shows the menu search page. */
    interface Communicator

    var viewModel: MenuFragmentViewModelImpl? = null

    /** The search box's view model. */
    var searchViewModel: MenuSearchViewModel? = null

    /** The search box's query; [triggerSearch] asks for its results again ([searchLD]). */
    class MenuSearchViewModel : ViewModel() {
        val queryLD = MutableLiveData<String?>()
        val searchLD = MutableLiveData<String?>()

        fun triggerSearch() {
            searchLD.value = queryLD.value
        }
    }

    /** The list of the search's results. */
    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null

    /** Lists the search's results ([result]: its rows) from the top. */
    fun applySearchResult(result: Any) {
        adapter?.setData((result as? List<*>)?.filterIsInstance<UniversalRvData>())
        recyclerView?.scrollToPosition(0)
    }

    /** The box the query is typed in. */
    lateinit var searchBar: EditText

    /** The menu's list that the typed query narrows, and where the search was opened from. */
    var menuTabView: MenuTabFragment? = null
    var searchSource: String? = null

    /** Runs the page's delayed work on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** Whether the next keyboard opening over a cart is handled ([MenuSearchKeyboardListener]); it is, once. */
    var shouldHandleKeyboard = true

    /** Closes the search page: the fragment is taken off its screen. */
    fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) viewModel = (activity as? MenuCartActivity)?.findMenuFragment()?.viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        searchBar = EditText(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onStart() {
        super.onStart()
        setKeyboardListener(MenuSearchKeyboardListener(this))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object
}
