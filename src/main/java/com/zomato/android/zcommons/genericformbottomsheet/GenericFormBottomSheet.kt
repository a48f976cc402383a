package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.compose.foundation.text.selection.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.util.EmptySnippetRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldViewRenderer

/**
 * A bottom sheet that shows a server form ([GenericFormBottomSheetData]): its snippets in a list,
 * its bottom button, and an error with a retry when its content could not be fetched. An input the
 * data says is wrong gets its error line and is scrolled to.
 */
open class GenericFormBottomSheet : BottomSheetDialogFragment(), ClickRouter, GenericFormBottomSheetSnippetInteractionProvider {

    lateinit var recyclerView: RecyclerView
    lateinit var errorView: GenericFormErrorView
    lateinit var bottomButton: ZButton
    var adapter: UniversalAdapter? = null
    lateinit var viewModel: GenericFormBottomSheetVMImpl

    /** The sheet's header: its title and subtitle (in [titleSubtitleContainer]) beside its back button. */
    lateinit var header: View
    lateinit var titleSubtitleContainer: View
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var backButton: ZIconFontTextView

    /** The row of two bottom buttons side by side (shown instead of the single one when the sheet has both). */
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton

    /** The height of the sheet's bottom buttons (the row of two while it shows, else the single button). */
    fun getBottomButtonsHeight(): Int =
        if (horizontalButtonsLinearLayout.visibility == View.VISIBLE) horizontalButtonsLinearLayout.height else bottomButton.height

    /** Pads the bottom of the sheet's list ([view]'s) by [bottomSpacing] px, so the bottom buttons cover none of it. */
    fun adjustBottomSpacing(view: View, bottomSpacing: Int) {
        val list = view.findViewById<View>(R.id.recycler_view) ?: return
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottomSpacing)
    }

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
        horizontalButtonsLinearLayout = view.requireViewById(R.id.horizontal_buttons_container)
        leftBottomButton = view.requireViewById(R.id.left_bottom_button)
        rightBottomButton = view.requireViewById(R.id.right_bottom_button)
        val data = arguments?.getSerializable(INIT_MODEL) as? GenericFormBottomSheetData
        val source = arguments?.getString(SOURCE) ?: "Zomato"
        val vm = ViewModelProvider(this, createViewModelImpl(this, InitModel(data, source)))[GenericFormBottomSheetVMImpl::class.java]
        viewModel = vm
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(getRecyclerItems(vm) as List<UniversalViewRenderer<out UniversalRvData>>)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(context, dataProvider = ItemAtPositionProvider(this))
        view.setBackgroundColor(getBackgroundColor())
        if (!isFeedbackDismissible()) {
            // The sheet does not just vanish: back and outside taps go through onDismiss.
            isCancelable = false
            dialog?.setOnKeyListener { _, keyCode, event ->
                (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) onDismiss() }
            }
        }
        vm.buttonLoading.observe(viewLifecycleOwner) { bottomButton.setLoading(it) }
        vm.actionEvent.observe(viewLifecycleOwner, getActionLiveData())
        vm.items.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.bottomButton.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.errorData.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        vm.fieldError.observe(viewLifecycleOwner) { view.post(SheetUpdateRunnable(this)) }
        if (savedInstanceState == null && data != null) vm.loadBottomSheetContent(data)
    }

    /** Whether the sheet's behaviour is set up (it is, at the height of what the sheet shows first). */
    private var isBehaviorSetUp = false

    /** Sets the sheet's behaviour up once what it shows first (its rows or its error) is laid out. */
    private fun setupBehaviorOnceLaidOut(view: View) {
        if (isBehaviorSetUp) return
        isBehaviorSetUp = true
        (view.parent as? View)?.takeIf {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>
        }?.let { view.doOnLayout { setupBehavior(view, view.height) } }
    }

    /** The view that holds the sheet's content: its list. */
    fun getContentContainer(): ViewGroup = recyclerView

    /** The renderers of the sheet's rows: toggles, blank rows, and the rating form's ratings, text field and dish ratings. */
    open fun getRecyclerItems(): List<UniversalViewRenderer<out UniversalRvData>> = listOf(
        ToggleFormFieldViewRenderer(), EmptySnippetRenderer(), AddRatingSnippetType1VR(), TextFieldType2ViewRenderer(),
        AddRatingSnippetType3VR()
    )

    /** The renderers of the rows of [vm]'s sheet. */
    open fun getRecyclerItems(vm: GenericFormBottomSheetVM): ArrayList<Any> = ArrayList(getRecyclerItems())

    /** The sheet's view model, once its view exists. */
    val radiantEngine: GenericFormBottomSheetVM?
        get() = if (::viewModel.isInitialized) viewModel else null

    /** What the sheet was opened with: its data and the module ([source]) whose server it calls. */
    class InitModel(val data: GenericFormBottomSheetData?, val source: String)

    /** The factory of the sheet's view model. */
    open fun createViewModelImpl(
        snippetInteractionProvider: GenericFormBottomSheetSnippetInteractionProvider,
        initModel: InitModel?
    ): GenericFormBottomSheetVMImpl.VMBuilder<*, *> = GenericFormBottomSheetVMImpl.VMBuilder(snippetInteractionProvider, initModel)

    /** Opens the sheet (its [rootView]'s parent) at [peekHeight], expanded. */
    open fun setupBehavior(rootView: View, peekHeight: Int) {
        val behavior = BottomSheetBehavior.from(rootView.parent as View)
        behavior.peekHeight = peekHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The sheet's background. */
    open fun getBackgroundColor(): Int = ResourceUtils.getColor(R.color.sushi_white)

    /** Whether back and outside taps close the sheet at once; otherwise they go through [onDismiss]. */
    open fun isFeedbackDismissible(): Boolean = true

    /** The user leaves the sheet: its dismiss action runs, or it closes. */
    open fun onDismiss() {
        radiantEngine?.getBottomSheetData?.dismissAction?.let { handleActionItem(it, true) } ?: closeSheet()
    }

    /** The bottom button was tapped: its action runs, then its secondary actions. */
    open fun onSubmit() {
        val button = viewModel.bottomButton.value ?: return
        button.clickAction?.let { ButtonClickListener(button, this, it).onClick(bottomButton) }
    }

    /** Runs [actionItemData] as the sheet's action. */
    open fun executeAction(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }

    /** Runs the actions the view model sends. */
    open fun getActionLiveData(): Observer<Event<*>> = Observer { event ->
        (event?.data as? ActionItemData)?.let { handleActionItem(it, true) }
    }

    /** Shows the [AlertData] that [actionItemData] carries. */
    open fun showCustomPopup(actionItemData: ActionItemData) {
        val alertData = actionItemData.actionData as? AlertData ?: return
        val ctx = context ?: return
        BaseAlertPopupUtils.showAlertPopup("GenericFormBottomSheet", ctx, activity, alertData, null)
    }

    /** Sends the user's review: [rating] and [reviewText] of entity [id] (of [entityType]). */
    open fun sendReviewEvent(rating: Int, id: String?, entityType: Int, reviewText: String?, checkedModeIds: Int) {
        UploadManager.getInstance().uploadReview(id, rating, reviewText, entityType, mapOf(checkedModeIds to null))
    }

    /** Shows [texts] (the footer's text and, when given, the line under it) on the bottom button. */
    fun updateFooter(texts: Pair<String?, String?>) {
        bottomButton.text = listOfNotNull(texts.first, texts.second).joinToString("\n")
    }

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
     * Runs [data]: "dismiss_page" closes the sheet, "retry" fetches its content again, "api_call_on_tap"
     * sends its call, "custom_alert"
     * shows its popup, anything else goes to the app's action resolver. Returns whether it was
     * handled; [shouldTrack]: the action is tracked first.
     */
    open fun handleActionItem(data: ActionItemData?, shouldTrack: Boolean = false): Boolean = when (data?.actionType) {
        null -> false
        else -> {
            if (shouldTrack) c_2.g?.getTrackingProvider()?.trackClick(data)
            runAction(data)
        }
    }

    private fun runAction(data: ActionItemData): Boolean = when (data.actionType) {
        ACTION_DISMISS -> true.also { closeSheet() }
        ACTION_ALERT -> true.also { showCustomPopup(data) }
        GenericFormBottomSheetVMImpl.ACTION_RETRY -> true.also { viewModel?.retry() }
        GenericFormBottomSheetVMImpl.ACTION_API_CALL -> (data.actionData as? ApiCallActionData)?.let { viewModel.callApi(it) } != null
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
        context?.let { Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT).show() }
    }

    open fun closeSheet() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val INIT_MODEL = "init_model"
        private const val SOURCE = "source"
        private const val ACTION_DISMISS = "dismiss_page"
        private const val ACTION_ALERT = "custom_alert"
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
                sheet.view?.let { sheet.setupBehaviorOnceLaidOut(it) }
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
            sheet.bottomButton.setOnClickListener(if (button != null && action != null) View.OnClickListener { sheet.onSubmit() } else null)
            sheet.view?.let { sheet.setupBehaviorOnceLaidOut(it) }
        }
    }
}
