package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.application.zomato.R
import androidx.camera.video.o
import com.google.android.exoplayer2.analytics.t
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicAlertUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.paymentkit.clickActions.ClickActionHandler
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * The payment options page: the sections of ways to pay, listed by [adapter], under a sticky
 * header (its layout in [stickyHeaderContainer]: an image, a title and a checkbox). It fetches the
 * options of its [PaymentOptionsActivity] and lists the user's saved cards, each with a menu (rename,
 * delete) handled by [o], and the user's wallets, each with a menu (recharge, remove) handled by [t].
 */
class PaymentOptionsFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
    var stickyHeaderContainer: View? = null
    var stickyHeaderLayout: View? = null
    var stickyHeaderTitle: ZTextView? = null
    var stickyHeaderImage: ImageView? = null
    var stickyHeaderCheckBox: ZCheckBox? = null

    /** What the page shows when its options fail to load (while the page shows one). */
    var noContentView: NoContentView? = null

    /** Hears the page's click actions that the app does not run itself (set by the page's host). */
    var clickActionListener: ClickActionHandler.Listener? = null

    /** The progress shown over the page while a payment step runs. */
    var paymentsProgressView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? PaymentOptionsActivity ?: return
        activity.viewModel.paymentOptionsLiveData.observe(viewLifecycleOwner) { showCardsAndWallets(view as LinearLayout, activity, it) }
        if (savedInstanceState == null) activity.viewModel.fetchData()
    }

    /**
     * One row per saved card of [items] (its menu renames or deletes it, through [o]), then one per
     * wallet (its menu recharges or removes it, through [t]).
     */
    private fun showCardsAndWallets(list: LinearLayout, activity: PaymentOptionsActivity, items: List<PaymentOptionsListItem>) {
        list.removeAllViews()
        items.filterIsInstance<PaymentOptionsListItem.Option>().forEach { item ->
            val card = item.item.card ?: return@forEach
            val option = item.item.paymentOption ?: PaymentOption().apply { id = card.cardId?.toString() }
            addMenuRow(list, card.cardName ?: card.description, R.menu.payments_card_options_s9_o) { o(card, activity, option).onMenuItemClick(it) }
        }
        items.filterIsInstance<PaymentOptionsListItem.Wallet>().forEach { item ->
            val option = PaymentOption().apply {
                id = item.wallet.walletId
                optionObject = item.wallet
            }
            addMenuRow(list, item.wallet.title, R.menu.payments_wallet_options_s8_t) { t(option, activity).onMenuItemClick(it) }
        }
    }

    /** Adds a row to [list]: its [title], and a button whose popup [menu] hands each tapped item to [onItem]. */
    private fun addMenuRow(list: LinearLayout, title: String?, menu: Int, onItem: (MenuItem) -> Unit) {
        val row = layoutInflater.inflate(R.layout.payments_wallet_row_s8_t, list, false)
        row.requireViewById<TextView>(R.id.wallet_title).text = title
        row.requireViewById<View>(R.id.wallet_more).setOnClickListener { more ->
            PopupMenu(more.context, more).apply {
                inflate(menu)
                setOnMenuItemClickListener { menuItem -> onItem(menuItem); true }
            }.show()
        }
        list.addView(row)
    }

    companion object {
        /** The page's alert changed: [fragment] shows it as a dialog whose buttons run their actions. */
        @JvmStatic
        fun onAlertDataChanged(fragment: PaymentOptionsFragment, alertData: AlertData) {
            val context = fragment.context ?: return
            val runAction: (ActionItemData) -> Unit = {
                com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null)
            }
            AtomicAlertUtils.showAlert(alertData, context, runAction, runAction)
        }
    }
}
