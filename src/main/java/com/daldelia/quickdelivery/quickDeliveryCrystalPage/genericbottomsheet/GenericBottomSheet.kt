package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The quick-delivery crystal page's sheet: a title and a bottom button; [closeSheet] closes it. */
class GenericBottomSheet : BottomSheetDialogFragment() {

    /** The bottom button's holder. */
    class ButtonBinding(val root: ZButton)

    /** The sheet's views. */
    class Binding(val root: LinearLayout) {
        val titleView: ZTextView? = ZTextView(root.context).also { root.addView(it) }
        val adapter = UniversalAdapter()
        val recyclerView = RecyclerView(root.context).also {
            it.layoutManager = LinearLayoutManager(root.context)
            it.adapter = adapter
            root.addView(it)
        }
        val bottomButton: ButtonBinding = ButtonBinding(ZButton(root.context).also { root.addView(it) })
    }

    lateinit var binding: Binding

    /** What the sheet shows, as its opener gave it (arguments' [KEY_SHEET_DATA]). */
    class SheetData(val type: String? = null, val config: Config? = null) : Serializable

    /** How the sheet is laid out: whether it has a second bottom button. */
    class Config(val bottomButton2Exists: Boolean? = null) : Serializable

    val sheetData: SheetData?
        get() = arguments?.getSerializable(KEY_SHEET_DATA) as? SheetData

    val config: Config?
        get() = sheetData?.config

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL })
        return binding.root
    }

    /** Runs [action] (a tap on one of the sheet's buttons) in the sheet's page. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity, this)
    }

    /** Closes the sheet; [allowStateLoss] closes it even after its host saved its state. */
    fun closeSheet(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        const val KEY_SHEET_DATA = "sheet_data"

        /** Sheets of this type keep a small space above their bottom button. */
        const val TYPE_WITH_TOP_MARGIN = "type_with_top_margin"

        /** Shows [items] (the sheet's rows) in [sheet]'s list; none empties it. */
        @JvmStatic
        fun onItemsUpdated(sheet: GenericBottomSheet, items: List<UniversalRvData>?) {
            sheet.binding.adapter.setItems(items.orEmpty())
        }

        @JvmStatic
        fun setupButton(button: ZButton, buttonData: ButtonData) {
            button.setButtonData(buttonData)
        }

        /** Shows [buttonData] on the bottom button that [container] is or holds. */
        @JvmStatic
        fun setupBottomButton(container: View?, buttonData: ButtonData) {
            val button = container as? ZButton
                ?: (container as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt).filterIsInstance<ZButton>().firstOrNull() }
                ?: return
            setupButton(button, buttonData)
        }
    }
}
