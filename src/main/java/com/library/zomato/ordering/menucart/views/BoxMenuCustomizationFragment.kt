/*
 * Builds its views in code: a frame stacking a hidden list, a progress bar and a transparent error
 * text. onViewCreated reads the helper data from the arguments, takes the host's repository when
 * it can, and gets the view model through a factory. The items LiveData fills the adapter, and the
 * progress-state LiveData is handed to ObserverDispatcher4 with code 15.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.renderers.customisation.CustomisationSectionRenderer
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModelImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The customisation page of a box item (an item made of several choices): its [loaderView] while
 * the choices load, then its [contentLayout] with the choices; a failed load shows the error text
 * for a moment. Its [viewModel] works over the menu's repository that the host shares.
 */
class BoxMenuCustomizationFragment : Fragment() {
    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    var viewModel: MenuCustomisationViewModelImpl? = null
    var loaderView: View? = null
    var contentLayout: View? = null
    /**
     * Reading getErrorTextView before onCreateView throws, since this is lateinit.
     */
    private lateinit var errorTextView: ZTextView

    /** The choices' rows: one section a group of choices. */
    val adapter = UniversalAdapter(listOf(CustomisationSectionRenderer(null, null)))

    fun getErrorTextView(): TextView = errorTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            // Starts GONE, so only the loader shows until something makes the list visible.
            contentLayout = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@BoxMenuCustomizationFragment.adapter
                visibility = View.GONE
            }.also { addView(it) }
            loaderView = ProgressBar(context).also { addView(it) }
            // Added last, so it draws above the list and loader; alpha 0 keeps it invisible while
            // it still takes part in layout.
            errorTextView = ZTextView(context).apply { alpha = 0f }.also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument falls back to an empty CustomizationHelperData
        // instead of failing.
        val helperData = (arguments?.getSerializable(KEY_HELPER_DATA) as? CustomizationHelperData) ?: CustomizationHelperData()
        // The host's repository is shared only when the activity is a MenuCartCommunicator and
        // returns a MenuRepoImpl; otherwise a new MenuRepoImpl is made.
        val repository = (activity as? MenuCartCommunicator)?.get(MenuCartRepository::class.java) as? MenuRepoImpl ?: MenuRepoImpl()
        // The model is scoped to this fragment, and the factory is only used when no model exists
        // yet.
        val model = ViewModelProvider(this, MenuCustomisationViewModelImpl.Factory(repository, helperData))
            .get(MenuCustomisationViewModelImpl::class.java)
        viewModel = model
        // Tied to the view's lifecycle, so a rebuilt view does not keep stale observers.
        model.getItemsLD().observe(viewLifecycleOwner) { adapter.setItems(it) }
        model.progressStateLD.observe(viewLifecycleOwner, ObserverDispatcher4(this, 15))
        // Only on a first creation, so a recreated page does not reset the state to PROGRESS.
        if (savedInstanceState == null) model.progressStateLD.value = CustomisationsProgressState.PROGRESS
    }

    companion object {
        /**
         * newInstance writes the helper data under this key, and onViewCreated reads it back.
         */
        private const val KEY_HELPER_DATA = "customizationHelperData"

        @JvmStatic
        fun newInstance(customizationHelperData: CustomizationHelperData): BoxMenuCustomizationFragment =
            BoxMenuCustomizationFragment().apply { arguments = Bundle().apply { putSerializable(KEY_HELPER_DATA, customizationHelperData) } }
    }
}
