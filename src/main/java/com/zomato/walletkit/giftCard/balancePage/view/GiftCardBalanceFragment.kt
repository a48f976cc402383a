package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.walletkit.giftCard.GiftCardsRecyclerView
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApi
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepository2
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable

/** The gift card balance page: fetches the balance with the deep link's params and shows its header (title and balance). */
class GiftCardBalanceFragment : Fragment() {

    /** The page's view model, once the view exists, and the list of its snippets. */
    lateinit var viewModel: GiftCardBalanceViewModel
    var adapter: UniversalAdapter? = null

    /** The page's pull-to-refresh, its list of cards and what shows while it has none. */
    var swipeRefreshLayoutP: SwipeRefreshLayout? = null
    var cardsRecyclerView: GiftCardsRecyclerView? = null
    var noItemLayout: View? = null

    /** The host page's toolbar: its title and its button take the page header's. */
    interface Interaction {
        fun updateTitle(title: TextData?)
        fun updateButton(buttonData: ButtonData)
    }

    val interaction: Interaction?
        get() = (parentFragment ?: activity) as? Interaction

    /** The overlay over the page while its balance loads or failed. */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** What the page was opened with: the deep link's query params, sent with the fetch. */
    class InitModel(val deeplinkQueryParams: HashMap<String, String>? = null) : Serializable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_balance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceVMImpl(
                GiftCardBalanceRepository2(RetrofitHelper.createService(GiftCardBalanceApi::class.java, "walletkit")),
                initModel = initModel
            ) as T
        })[GiftCardBalanceVMImpl::class.java]
        this.viewModel = viewModel
        val title = view.requireViewById<TextView>(R.id.gift_card_balance_title)
        val balance = view.requireViewById<TextView>(R.id.gift_card_balance_amount)
        viewModel.getHeaderData().observe(viewLifecycleOwner, Observer { header ->
            title.text = header?.title?.text
            balance.text = header?.subtitle?.text
        })
        viewModel.fetchBalance()
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        /** The transaction tabs changed: [fragment]'s list shows them (none: empty). */
        @JvmStatic
        fun onTransactionTabsChanged(data: TransactionTabsData?, fragment: GiftCardBalanceFragment) {
            fragment.adapter?.setItems(listOfNotNull(data))
        }

        @JvmStatic
        fun newInstance(initModel: InitModel): GiftCardBalanceFragment =
            GiftCardBalanceFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }
}
