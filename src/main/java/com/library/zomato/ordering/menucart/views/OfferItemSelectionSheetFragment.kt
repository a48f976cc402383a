package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.OfferItemSelectionSheetRepo
import com.library.zomato.ordering.menucart.viewmodels.OfferItemSelectionSheetViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet where the user picks the free item an offer gives (opened by the menu-cart screen with
 * its [OfferItemSelectionSheetModel]); its bottom button reports the pick to the [callback].
 */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {
    /** The screen that shows the offer item selection sheet. */
    interface Communicator {
        /** The user went on with the free item picked. */
        fun onProceedClicked()
    }

    var adapter: UniversalAdapter? = null

    /** The most of the screen's height that the sheet may take. */
    var maxHeightRatio = 0.8

    /** The sheet's container of the item list. */
    var containerLayout: View? = null

    /** The list of the items, between the sheet's [headerView] and [footerView]. */
    var recyclerView: RecyclerView? = null
    var headerView: View? = null
    var footerView: View? = null

    var viewModel: OfferItemSelectionSheetViewModel? = null
    var callback: Communicator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Communicator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = activity as? MenuCartActivity
        val menuRepo = host?.viewModel?.getRepository() ?: return
        val model = arguments?.getSerializable(ITEM_DATA) as? OfferItemSelectionSheetModel
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                OfferItemSelectionSheetViewModel(OfferItemSelectionSheetRepo(menuRepo), model, host.initModel?.orderType?.name) as T
        })[OfferItemSelectionSheetViewModel::class.java]
    }

    /** The sheet's title, the free items to pick from (the cart's one checked) and its bottom button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val vm = viewModel
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerView = ZTextView(context).also {
            it.text = vm?.getSheetModel()?.getStateText("title")
            root.addView(it)
        }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        containerLayout = list.also { root.addView(it) }
        val listAdapter = UniversalAdapter()
        adapter = listAdapter
        recyclerView = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = listAdapter
            list.addView(it)
        }
        val items = vm?.repo?.freebieItems.orEmpty()
        val current = vm?.repo?.getFreebieAvailedByUser()
        val group = RadioGroup(context).also { list.addView(it) }
        items.forEach { item ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = item.name
                isChecked = item.id == current?.id
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
            vm?.onFreebieSelected(items.getOrNull(index))
        }
        footerView = ZButton(context).also { button ->
            val buttonData = vm?.getSheetModel()?.getBottomButton()
            button.setButtonData(buttonData)
            button.setOnClickListener(ClickActionListener(this, buttonData, vm?.getSheetModel()?.source, 0))
            root.addView(button)
        }
        return root
    }

    /** Sets the container's height to [height] pixels. */
    fun setContainerHeight(height: Int) {
        val container = containerLayout ?: return
        val params = container.layoutParams ?: return
        params.height = height
        container.layoutParams = params
    }

    companion object {
        /** The argument that holds the sheet's [OfferItemSelectionSheetModel]. */
        const val ITEM_DATA = "item_data"
    }
}
