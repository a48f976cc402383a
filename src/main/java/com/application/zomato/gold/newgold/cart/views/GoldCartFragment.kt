package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.FragmentGoldCartBinding
import com.application.zomato.feedingindia.cartPage.view.MultiTypeObserver
import com.application.zomato.gold.newgold.cart.CartScrollOffsetCallback
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartCommunicator
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartModel
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.google.gson.JsonObject
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The gold membership cart for the plan its arguments name: the plan's rows and the page's button
 * load from the server (a failed load offers a retry, which reloads); the footer's button places the order
 * through [GoldCartViewModel]; the footer shows while the cart can be paid (states 200, 300, 600).
 */
class GoldCartFragment : Fragment(), GoldCartCommunicator {

    lateinit var viewModel: GoldCartViewModel
    var binding: FragmentGoldCartBinding? = null

    /** The share of the screen's height that the cart takes. */
    var screenHeightRatio: Float = 1f

    /** How far the list scrolls to bring the cart's end above the footer. */
    val scrollOffsetCallback: CartScrollOffsetCallback = CartScrollOffsetProvider(this)

    /** The thank-you page of the last paid order. */
    var thankYouModel: JsonObject? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        screenHeightRatio = args.getFloat(SCREEN_HEIGHT_RATIO, 1f)
        viewModel = ViewModelProvider(this, GoldCartViewModel.Factory(
            GoldCartModel(args.getString(PLAN_ID), args.getString(PLAN_AMOUNT), args.getString(TRACKING_EXTRA))
        )).get(GoldCartViewModel::class.java)
        viewModel.communicator = this
        val methodId = args.getString(PAYMENT_METHOD_ID)
        val methodType = args.getString(PAYMENT_METHOD_TYPE)
        if (methodId != null && methodType != null && viewModel.cartModel.paymentInstrument == null) {
            viewModel.setPaymentInstrument(PaymentInstrument(methodId, methodType))
        }
        return FragmentGoldCartBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val rows = RowsAdapter()
        binding.recyclerView.adapter = rows
        viewModel.cartPageLiveData.observe(viewLifecycleOwner) { page ->
            when (page.status) {
                Resource.Status.SUCCESS -> {
                    rows.items = page.data?.items.orEmpty()
                    binding.errorText.visibility = View.GONE
                    bindPageButton(page.data?.button)
                }
                Resource.Status.ERROR -> {
                    showErrorMessage(getString(R.string.error_generic))
                    bindPageButton(ButtonData(text = getString(R.string.gold_cart_retry)))
                }
                Resource.Status.LOADING -> binding.pageButton.visibility = View.GONE
            }
        }
        if (viewModel.cartPageLiveData.value == null) viewModel.loadData()
        binding.cartButton.button.setText(R.string.gold_place_order)
        binding.cartButton.setOnClickListener { viewModel.placeOrder() }
        // The placed order's answer: pay it, or show why not (feedingindia MultiTypeObserver kind 1).
        viewModel.placeOrderLiveData.observe(viewLifecycleOwner, MultiTypeObserver(this, 1))
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.footer.visibility = if (state == 200 || state == 300 || state == 600) View.VISIBLE else View.GONE
            if (state != 500 && state != 300) binding.errorText.visibility = View.GONE
            if (state == 300) scrollToCartEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the page's button; a tap runs its action, or without one reloads the cart (CartClickListener kind 0). */
    private fun bindPageButton(buttonData: ButtonData?) {
        val button = binding?.pageButton ?: return
        button.setupButton(buttonData)
        button.setOnClickListener(CartClickListener(this, buttonData, 0))
    }

    /** The plan's rows, one text each. */
    private class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<TextData> = emptyList()
            set(value) {
                field = value
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].text
        }
    }

    /** Pads the list's bottom by the footer's height (none while the footer is hidden), so the footer covers no row. */
    fun updateGoldCartPaddings() {
        val binding = binding ?: return
        val footerHeight = if (binding.footer.visibility == View.VISIBLE) binding.footer.height else 0
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, footerHeight)
    }

    /** Scrolls the list by the offset that brings its end above the footer. */
    private fun scrollToCartEnd() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first >= 0) binding?.recyclerView?.smoothScrollBy(0, scrollOffsetCallback.getScrollOffset(first, last))
    }

    fun showErrorMessage(message: String) {
        binding?.errorText?.let {
            it.text = message
            it.visibility = View.VISIBLE
        }
    }

    /** The cart's state, once the view is made. */
    fun getCartViewModel(): GoldCartViewModel? = if (::viewModel.isInitialized) viewModel else null

    /** Tries the failed payment again: the order is placed again with the chosen instrument. */
    fun retryPayment() = viewModel.placeOrder()

    fun handleClickAction(clickAction: ActionItemData) {
        ActionItemResolver.resolve(clickAction, activity)
    }

    override fun getContext(): Context? = super.getContext()

    override fun showError(message: String) = showErrorMessage(message)

    override fun showToast(duration: Int, message: String?) {
        context?.let { Toast.makeText(it, message, duration).show() }
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent) {
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }

    /** A paid order: its thank-you page is kept and its success action runs. */
    override fun onPaymentSuccess(thankYouModel: JsonObject?, successAction: ActionItemData?) {
        this.thankYouModel = thankYouModel
        viewModel.setPageState(600)
        successAction?.let { handleClickAction(it) }
    }

    companion object {
        const val PLAN_ID = "plan_id"
        const val PLAN_AMOUNT = "plan_amount"
        const val TRACKING_EXTRA = "tracking_extra"
        const val PAYMENT_METHOD_ID = "payment_method_id"
        const val PAYMENT_METHOD_TYPE = "payment_method_type"
        const val SCREEN_HEIGHT_RATIO = "screen_height_ratio"

        @JvmStatic
        fun newInstance(arguments: Bundle) = GoldCartFragment().apply { this.arguments = arguments }
    }
}
