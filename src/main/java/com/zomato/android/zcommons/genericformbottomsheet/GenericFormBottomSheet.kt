package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.util.EmptySnippetRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldViewRenderer

/**
 * A bottom sheet that shows a server form ([GenericFormBottomSheetData]): its snippets in a list,
 * its bottom button, and an error with a retry when its content could not be fetched. An input the
 * data says is wrong gets its error line and is scrolled to.
 */
open class GenericFormBottomSheet : BottomSheetDialogFragment(), ClickRouter {

    lateinit var recyclerView: RecyclerView
    lateinit var errorView: GenericFormErrorView
    lateinit var bottomButton: ZButton
    var adapter: UniversalAdapter? = null
    lateinit var viewModel: GenericFormBottomSheetVMImpl

    /** The sheet's header: its title and subtitle (in [titleSubtitleContainer]) beside its back button. */
    lateinit var header: View
    lateinit var titleSubtitleContainer: View
    lateinit var title: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var backButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView

    /** The data the sheet was opened with. */
    val formData: GenericFormBottomSheetData?
        get() = arguments?.getSerializable(INIT_MODEL) as? GenericFormBottomSheetData

    /** Set once the user ran the sheet's (primary) action; the cancel action then no longer runs. */
    var isActionTaken = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_generic_form_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.requireViewById(R.id.recycler_view)
        errorView = view.requireViewById(R.id.error_view)
        bottomButton = view.requireViewById(R.id.bottom_button)
        header = view.requireViewById(R.id.generic_form_header)
        titleSubtitleContainer = view.requireViewById(R.id.generic_form_title_subtitle_container)
        title = view.requireViewById(R.id.generic_form_title)
        subtitle = view.requireViewById(R.id.generic_form_subtitle)
        backButton = view.requireViewById(R.id.generic_form_back_button)
        adapter = UniversalAdapter(getRecyclerItems())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(context, dataProvider = ItemAtPositionProvider(this))

        val data = arguments?.getSerializable(INIT_MODEL) as? GenericFormBottomSheetData
        val source = arguments?.getString(SOURCE) ?: "Zomato"
        val service = RetrofitHelper.createService(CommonsApiService::class.java, source)
        val vm = ViewModelProvider(this, GenericFormBottomSheetVMImpl.Factory(data, service))[GenericFormBottomSheetVMImpl::class.java]
        viewModel = vm
        vm.items.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.bottomButton.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.errorData.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.fieldError.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        if (savedInstanceState == null && data != null) vm.loadBottomSheetContent(data)
    }

    /** The view that holds the sheet's content: its list. */
    fun getContentContainer(): ViewGroup = recyclerView

    /** The renderers of the sheet's rows. */
    open fun getRecyclerItems(): List<UniversalViewRenderer<out UniversalRvData>> =
        listOf(ToggleFormFieldViewRenderer(), EmptySnippetRenderer())

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        SheetCancelListener(this).onCancel(dialog)
    }

    /** Whether a cancel runs the data's dismiss action: only while no action of the sheet was taken. */
    open fun shouldHandleCancel(): Boolean = !isActionTaken && viewModel?.getBottomSheetData?.dismissAction != null

    open fun handleCancel() {
        handleClickAction(viewModel?.getBottomSheetData?.dismissAction, true)
    }

    /** Runs [actionItemData]; a primary (not [isSecondary]) action marks the sheet's action as taken. */
    open fun handleClickAction(actionItemData: ActionItemData?, isSecondary: Boolean = false) {
        if (!isSecondary) isActionTaken = true
        handleActionItem(actionItemData)
    }

    /**
     * Runs [data]: "dismiss_page" closes the sheet, "retry" fetches its content again, anything else
     * goes to the app's action resolver. Returns whether it was handled.
     */
    open fun handleActionItem(data: ActionItemData?): Boolean = when (data?.actionType) {
        null -> false
        ACTION_DISMISS -> true.also { closeSheet() }
        GenericFormBottomSheetVMImpl.ACTION_RETRY -> true.also { viewModel?.retry() }
        else -> context?.let { resolveClickAction(it, data, null, null, null) } ?: false
    }

    /** The error view's button. */
    override fun routeClickAction(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    /** True while an action of the sheet runs; [shouldDismiss] false keeps the sheet open meanwhile. */
    var isProcessing = false
    var shouldDismiss = true

    /** Runs [action]; a negative result ([isNegativeResult], the second button's) does not count as the sheet's action. */
    fun handleAction(action: ActionItemData, isNegativeResult: Boolean) {
        handleClickAction(action, isSecondary = isNegativeResult)
    }

    /** The sheet's action could not run: the user is told so. */
    fun showFailure() {
        isProcessing = false
        context?.let { android.widget.Toast.makeText(it, R.string.error_generic, android.widget.Toast.LENGTH_SHORT).show() }
    }

    open fun closeSheet() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val INIT_MODEL = "init_model"
        private const val SOURCE = "source"
        private const val ACTION_DISMISS = "dismiss_page"
        private const val LAYOUT_DELAY_MS = 300L

        /** A sheet showing [data]; [source] names the module that opens it. */
        @JvmStatic
        fun newInstance(data: GenericFormBottomSheetData, source: String): GenericFormBottomSheet =
            GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(INIT_MODEL, data)
                    putString(SOURCE, source)
                }
            }

        /** Shows the view model's state: its rows, or its error in their place, and its bottom button. */
        @JvmStatic
        fun updateSheet(sheet: GenericFormBottomSheet) {
            val vm = sheet.viewModel ?: return
            if (sheet.view == null) return
            val error = vm.errorData.value
            if (error != null) {
                sheet.errorView.bind(error, sheet)
                sheet.errorView.visibility = View.VISIBLE
                sheet.recyclerView.visibility = View.GONE
                sheet.bottomButton.visibility = View.GONE
                return
            }
            sheet.errorView.visibility = View.GONE
            sheet.recyclerView.visibility = View.VISIBLE
            val items = vm.items.value.orEmpty()
            val listChanged = sheet.adapter?.items != items
            if (listChanged) sheet.adapter?.setData(items)
            vm.fieldError.value?.let { (position, state) ->
                vm.fieldError.value = null
                // Rows drawn anew are laid out before their input is marked and scrolled to.
                if (listChanged) {
                    sheet.recyclerView.postDelayed(GenericFormTaskRunnable(sheet, position, state, 0), LAYOUT_DELAY_MS)
                    sheet.recyclerView.postDelayed(ScrollToPositionDelayedRunnable(sheet, position), LAYOUT_DELAY_MS)
                } else {
                    sheet.recyclerView.post(GenericFormTaskRunnable(sheet, position, state, 0))
                    sheet.recyclerView.post(ScrollToPositionRunnable(sheet, position))
                }
            }
            val button = vm.bottomButton.value
            val action = button?.clickAction
            sheet.bottomButton.visibility = View.VISIBLE
            sheet.bottomButton.setButton(button)
            sheet.bottomButton.setOnClickListener(if (button != null && action != null) ButtonClickListener(button, sheet, action) else null)
        }
    }
}
