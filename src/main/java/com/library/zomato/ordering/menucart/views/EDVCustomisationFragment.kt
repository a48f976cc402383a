package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A page ([pageIndex]) of the EDV sheet's selection flow; it works over the sheet's view model and
 * shows the messages that the model gives its rows.
 */
class EDVCustomisationFragment : Fragment() {

    val pageIndex: Int
        get() = arguments?.getInt(PAGE_INDEX) ?: 0

    /** The view model of the EDV sheet that holds the page. */
    val viewModel: EDVViewModel?
        get() = (parentFragment as? EDVFragment)?.viewModel

    /** The page's rows. */
    var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.itemMessageLD?.observe(this) { Toast.makeText(requireContext(), it.getData(), Toast.LENGTH_SHORT).show() }
    }

    /** Asks with [data]'s popup to confirm the row at its index; yes shows the row's message. */
    fun showItemPopup(data: EDVIndexedData<Pair<String, PopupObject>>) {
        val popup = data.getData().second
        DialogSnippet.Builder(requireContext()).apply {
            title = popup.title
            message = popup.message
            positiveButtonText = popup.positiveButtonText
            negativeButtonText = popup.negativeButtonText
            listener = EDVDialogListener(this@EDVCustomisationFragment, data)
        }.show()
    }

    companion object {
        private const val PAGE_INDEX = "page_index"

        @JvmStatic
        fun newInstance(pageIndex: Int): EDVCustomisationFragment =
            EDVCustomisationFragment().apply { arguments = Bundle().apply { putInt(PAGE_INDEX, pageIndex) } }
    }
}
