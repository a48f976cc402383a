package com.zomato.android.zcommons.genericbottomsheet

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The shared sheet that shows server content; its buttons' taps and actions run through it. */
open class BaseGenericBottomSheet : BaseBottomSheetProviderFragment() {

    /** A button of the sheet was tapped: the tap is tracked unless the button opts out. */
    open fun onButtonClicked(buttonData: ButtonData) {
        if (!buttonData.disableClickTracking()) {
            AtomicInit.providerHolder?.trackingProvider?.trackClick(buttonData)
        }
    }

    /** Runs [actionItemData] on behalf of [view] (a button of the sheet). */
    open fun handleClickAction(actionItemData: ActionItemData, view: View) {
        resolveClickAction(view.context, actionItemData, null, null, null)
    }

    /** The bottom button's tap: tracked, then its action runs. */
    open fun bottomButtonClickListener(buttonData: ButtonData) = View.OnClickListener { view ->
        onButtonClicked(buttonData)
        buttonData.clickAction?.let { handleClickAction(it, view) }
    }

    /** Shows the sheet's [GenericBottomSheetData]: the header's title, the snippets, and the bottom button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable(DATA) as? GenericBottomSheetData
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { AtomicViewUtils.setTextData(this, data?.header?.title) })
        val adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(this, emptyList())).also { this.adapter = it }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        adapter.setData(SnippetCurator.curateSnippets(data?.items.orEmpty()))
        root.addView(ZTextView(context).also { bottomText = it })
        root.addView(BaseNitroOverlay<NitroOverlayData>(context).also {
            it.visibility = View.GONE
            overlay = it
        })
        data?.bottomButton?.let { buttonData ->
            root.addView(ZButton(context).apply {
                setButtonData(buttonData)
                setOnClickListener(bottomButtonClickListener(buttonData))
            })
        }
        root.addView(ZButton(context).apply { visibility = View.GONE }.also { bottomButton2 = it })
        return root
    }

    /** The sheet's second bottom button, hidden until [bindBottomButton2] gives it data. */
    var bottomButton2: ZButton? = null

    /** Shows [buttonData] on the second bottom button (hidden without data); its tap runs as the bottom button's does. */
    fun bindBottomButton2(buttonData: ButtonData?) {
        val button = bottomButton2 ?: return
        ZButton.setupButton(button, buttonData)
        button.setOnClickListener(buttonData?.let { bottomButtonClickListener(it) })
    }

    /** The text under the sheet's list (its view model sets it). */
    lateinit var bottomText: ZTextView

    /** The sheet's loading/error overlay, once its view exists. */
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    /** Shows [data] in the sheet's overlay ([animate]: fading in). */
    fun showOverlay(data: NitroOverlayData, animate: Boolean) {
        val overlay = overlay ?: return
        overlay.setItem(data)
        overlay.visibility = View.VISIBLE
        if (animate) {
            overlay.alpha = 0f
            overlay.animate().alpha(1f).start()
        }
    }

    /** The list of the sheet's snippets, once its view exists. */
    var adapter: UniversalAdapter? = null

    /** The share of the screen's height that the sheet takes when its data names none. */
    open fun getDefaultHeightRatio(): Double = DEFAULT_HEIGHT_RATIO

    /** The sheet takes [ratio] of the screen's height. */
    fun updateHeightRatio(ratio: Double) {
        val sheetView = view ?: return
        val params = sheetView.layoutParams ?: return
        params.height = (sheetView.resources.displayMetrics.heightPixels * ratio).toInt()
        sheetView.layoutParams = params
    }

    /** Whether the sheet was closed by one of its own actions, and why it was closed (see [dismissSnippet]). */
    var isDismissedByAction = false
    var dismissReason: Int = 0

    /** Whether a refresh of the sheet's content waits to run. */
    var isRefreshPending = false

    /** The sheet's data (null: none given). */
    fun getBottomSheetData(): GenericBottomSheetData? = arguments?.getSerializable(DATA) as? GenericBottomSheetData

    /** Shows the snippets of the sheet's data again. */
    fun refreshContent() {
        val data = arguments?.getSerializable(DATA) as? GenericBottomSheetData
        adapter?.setData(SnippetCurator.curateSnippets(data?.items.orEmpty()))
    }

    companion object {
        /** Shows [items] (the page's snippets) in [sheet]'s list. */
        @JvmStatic
        fun bindPageContent(sheet: BaseGenericBottomSheet, items: List<*>?) {
            sheet.adapter?.setData(items?.filterIsInstance<UniversalRvData>())
        }

        /**
         * Closes [sheet], noting whether one of its actions closed it ([isDismissedByAction]) and the
         * [reason]; with [allowingStateLoss] it closes even after its screen saved its state.
         */
        @JvmStatic
        fun dismissSnippet(sheet: BaseGenericBottomSheet, isDismissedByAction: Boolean, allowingStateLoss: Boolean, reason: Int) {
            sheet.isDismissedByAction = isDismissedByAction
            sheet.dismissReason = reason
            if (allowingStateLoss) sheet.dismissAllowingStateLoss() else sheet.dismiss()
        }

        const val DATA = "generic_bottom_sheet_data"
        const val DEFAULT_HEIGHT_RATIO = 0.9
        private const val SOURCE = "source"

        /** The sheet that shows [data] for the module [source]. */
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData, source: String): BaseGenericBottomSheet =
            BaseGenericBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(DATA, data)
                    putString(SOURCE, source)
                }
            }
    }
}
