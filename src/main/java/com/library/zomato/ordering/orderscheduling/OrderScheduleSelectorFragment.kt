package com.library.zomato.ordering.orderscheduling

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sheet where the user picks when the order is delivered. */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {
    /** The sheet's loading/error overlay (shown while its slots load). */
    lateinit var parentOverlay: BaseNitroOverlay<NitroOverlayData>

    /** What the sheet is opened with: the page it was opened from ([entryPoint]) and the request of its slots ([data]). */
    class InitModel(
        val entryPoint: Companion.EntryPoint? = null,
        val data: Serializable? = null,
    ) : Serializable {
        /** The call that loads the sheet's slots (its url and body), when [data] is one. */
        val actionData: ApiCallActionData?
            get() = data as? ApiCallActionData
    }

    /** What the sheet was opened with, and its loading of the schedule. */
    var initModel: InitModel? = null
    var viewModel: OrderScheduleSelectorViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as InitModel?
        viewModel = ViewModelProvider(this)[OrderScheduleSelectorViewModel::class.java]
        viewModel?.scheduleLD?.observe(this) { response -> response?.let { handleScheduleResponse(this, it) } }
    }

    /** Hears the sheet (as the menu-cart event handler names it): a picked slot, a tapped button's action. */
    interface Listener {
        fun onSelectionChanged(selection: String?)
        fun onButtonClicked(actionData: ActionItemData)
    }

    /** Who hears the sheet. */
    var listener: Listener? = null
        private set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        /** The page the sheet was opened from. */
        enum class EntryPoint { TYPE_HOME }

        private const val ARG_INIT_MODEL = "init_model"

        /**
         * The server answered the picked slot ([response]): a kept slot goes to the listener and the
         * sheet closes; otherwise its message shows.
         */
        @JvmStatic
        fun handleScheduleResponse(fragment: OrderScheduleSelectorFragment, response: ResponseData) {
            if (response.status == "success") {
                fragment.listener?.onSelectionChanged(response.selection)
                fragment.dismissAllowingStateLoss()
            } else {
                val context = fragment.context ?: return
                response.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }
        }

        /** The sheet, opened with [model]. */
        @JvmStatic
        fun newInstance(model: InitModel): OrderScheduleSelectorFragment =
            OrderScheduleSelectorFragment().apply { arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, model) } }
    }

    /** Hears the sheet's pick (as the menu-cart screen names it). */
    interface SelectionListener

    /** A button of the sheet was tapped: its click action runs from this sheet. */
    fun handleButtonClick(buttonData: ButtonData?) {
        ActionItemResolver.resolve(buttonData?.clickAction, context, this)
    }
}
