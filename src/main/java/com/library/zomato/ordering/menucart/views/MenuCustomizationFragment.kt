package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.viewmodel.HealthyViewModel
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.renderers.customisation.CustomisationSectionRenderer
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModelImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.TooltipResultHandler

/**
 * The customisation sheet of a menu item: its view model works over the menu's repository that
 * the hosting screen shares (a [MenuCartCommunicator]); the stepper shows the view model's quantity.
 */
class MenuCustomizationFragment : BaseMenuCustomizationFragment() {

    private var customisationViewModel: MenuCustomisationViewModelImpl? = null

    override val viewModel: MenuCustomisationViewModelImpl?
        get() = customisationViewModel

    /** The screen that shows the sheet. */
    var communicator: Communicator? = null

    /** The mini cart sheet shown over the page, while it shows. */
    val miniCartFragment: MiniCartSheetFragment?
        get() = miniCartSheetFragment

    /** The bottom container with the add-to-cart button. */
    val orderCartBottomContainer: View
        get() = bottomButtonContainer

    /** The id of the item being customised. */
    val selectedItemId: String?
        get() = viewModel?.data?.itemId

    /** The page's error text. */
    fun getErrorTextView(): TextView = errorMessageView

    /** The sheet's subtotal line over its bottom button (gone while it has no text). */
    lateinit var subtotalView: ZTextView

    fun getSubtotalTextView(): ZTextView = subtotalView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        subtotalView = view.requireViewById(R.id.subtotal_text)
        return view
    }

    override fun onContextAttached(context: Context) {
        communicator = context as? Communicator
    }

    /** The view model of the item the sheet was opened for, over the host's menu repository. */
    override fun setupViewModel() {
        val repository = (activity as? MenuCartCommunicator)?.get(MenuCartRepository::class.java) as? MenuRepoImpl ?: MenuRepoImpl()
        customisationViewModel = ViewModelProvider(this, MenuCustomisationViewModelImpl.Factory(repository, customizationHelperData))
            .get(MenuCustomisationViewModelImpl::class.java)
    }

    override fun getRenderers(): MutableList<ViewRenderer<out UniversalRvData, RecyclerView.ViewHolder>> =
        mutableListOf(CustomisationSectionRenderer(viewModel?.repository, MenuCustomizationCallbacks(this)))

    /** The view model of the item the sheet shows (null before it is made). */
    fun getCustomisationViewModel(): MenuCustomisationViewModelImpl? = viewModel

    /** The row of the section that the view model marks as selected, with its position (null: none). */
    fun findIndexedItem(): IndexedValue<UniversalRvData>? {
        val index = viewModel?.getSelectedSectionIndex() ?: return null
        val item = adapter.dataList.getOrNull(index) ?: return null
        return IndexedValue(index, item)
    }

    /** What scrolls the sheet: its list. */
    fun getScrollHelper(): RecyclerView = recyclerView

    /** Whether the healthy flow's next page (a menu) opens from the sheet once it arrives. */
    var shouldOpenNextPage = false

    /** A copy of the item as it was when the sheet was closed by its close button (null: none). */
    var menuItemSnapshot: ZMenuItem? = null

    /** Closes the sheet, telling the menu of the choices' state. */
    fun dismissCustomization() = dismissSheet(true)

    /** Where the sheet's tooltip reports its result (set by the tooltip's listener). */
    var tooltipResultHandler: TooltipResultHandler? = null

    /**
     * The choice at [position] of [zMenuGroup] was tapped with a control of [type] (a checkbox ticks
     * or unticks it); [modifiersMap] holds the choices' own settings, which the picks do not change.
     */
    fun handleGroupSelection(zMenuGroup: ZMenuGroup, position: Int, modifiersMap: HashMap<String, ModifierItemConfigData>?, type: CustomizationSelectionButtonType) {
        val groupId = zMenuGroup.id ?: return
        val choiceId = zMenuGroup.items?.getOrNull(position)?.id ?: return
        if (type == CustomizationSelectionButtonType.CHECKBOX) viewModel?.onChoiceClicked(groupId, choiceId)
    }

    /** The share action ended (either way): the share button shows and takes taps again. */
    override fun onSuccess(actionItemData: ActionItemData?) = onShareEnded()

    override fun onFailure(actionItemData: ActionItemData?) = onShareEnded()

    private fun onShareEnded() {
        setShareLoading(false)
        shareButton.isEnabled = true
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel?.quantityLD?.observe(viewLifecycleOwner) { dishStepper.count = it }
        // The healthy flow that the screen shares: each next page it names opens once the choice is taken.
        val healthyViewModel = ViewModelProvider(requireActivity()).get(HealthyViewModel::class.java)
        healthyViewModel.nextPageLiveData.observe(viewLifecycleOwner, MenuCustomizationHealthyObserver(healthyViewModel, this))
    }

    companion object {
        /** The sheet for the item [customizationHelperData] names. */
        @JvmStatic
        fun newInstance(customizationHelperData: CustomizationHelperData): MenuCustomizationFragment =
            MenuCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
    }
}
