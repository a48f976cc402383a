/*
 * Runs the wallet cart screen: it inflates one layout, looks up its views, and binds them to a
 * ZWalletBaseCartVMImpl built through WalletCartViewModelFactory. Most screen changes flow one
 * way, from the view model's LiveData streams into observers tied to the view lifecycle. User
 * input flows back into view-model calls through the cart button, snippet interactions and the
 * payment-failure buttons. onViewCreated must register observers and set up the adapter and
 * RecyclerView before it calls loadPage at its end. The other shared state is a lazily built
 * animation helper and a wallet event subscription that lasts from onCreate to onDestroy.
 */
package com.zomato.walletkit.wallet.cart

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.collections.v14.views.HeaderDataObserver
import com.application.zomato.feedingindia.cartPage.view.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.SwitchingObserver
import com.application.zomato.red.screens.cancelmembership.ClickActionListener
import com.application.zomato.zomatoMoney.ClickDispatchListener
import com.library.zomato.ordering.gifting.CartButtonObserver
import com.zomato.android.zcommons.anim.CartActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.lobby.ConsumeTouchListener
import com.zomato.library.locations.address.bottomsheet.MultiTypeObserver
import com.zomato.library.locations.address.v2.rv.AllTagsVisibleObserver
import com.zomato.library.locations.search.ui.PaymentInProgressObserver
import com.zomato.library.mediakit.photos.photos.view.StartActivityResultObserver
import com.zomato.reviewsFeed.feedback.FragmentEventObserver
import com.zomato.reviewsFeed.reviewv2.views.DispatchingObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardResultObserver
import com.zomato.walletkit.giftCard.purchaseFlow.ui.CloseCardNoCvvObserver
import com.zomato.walletkit.giftCard.purchaseFlow.ui.NitroOverlayObserver
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.commons.utils.WalletBottomConfiguration
import com.zomato.walletkit.wallet.commons.utils.WalletSnippetConfiguration
import com.zomato.walletkit.wallet.utils.WalletEvents
import com.zomato.walletkit.wallet.utils.ZWalletSpacingConfiguration
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Every field is a public var, so any code holding this fragment can read or replace them.
 */
open class ZWalletCartFragment : BaseFragment() {

    /**
     * View references stay null until onViewCreated looks them up by id. Each use goes through a
     * safe call, so an id missing from the layout leaves only that feature inert.
     */
    var parentLayout: ConstraintLayout? = null
    var headerContainer: LinearLayout? = null
    var bottomContainer: LinearLayout? = null
    var cartButtonContainer: FrameLayout? = null
    var cartButton: GenericCartButton? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var viewModel: ZWalletBaseCartVM? = null
    var adapter: UniversalAdapter? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var paymentFailureContainer: FrameLayout? = null
    var noCvvFlowContainer: FrameLayout? = null
    var processingPaymentText: ZTextView? = null
    var refreshProgressContainer: LinearLayout? = null
    /** The page's error and empty states (hidden while the cart refreshes). */
    var errorView: View? = null
    var emptyView: View? = null
    var refreshProgressBar: ProgressBar? = null
    var cartInputView: ZWalletCartInputView? = null
    var initModel: ZWalletActivity.InitModel? = null
    var bottomButton: ZButton? = null
    var headerButton: ZButton? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var paymentSuccessView: View? = null
    var snackbar: SnackbarSnippetType3? = null
    var bgShadow: View? = null
    var pageContainer: LinearLayout? = null
    var centerImage: ZRoundedImageView? = null
    var centerTitle: ZTextView? = null
    var bottomViewContainer: FrameLayout? = null
    var payBillAnimContainer: View? = null

    /**
     * Lazy so the helper is built on first use, after onViewCreated has set payBillAnimContainer
     * and cartButton; it is built again whenever the fragment's view has been recreated since.
     * Weak references keep the helper from pinning views once the view is destroyed.
     */
    val cartActionAnimationHelper: Lazy<CartActionAnimationHelper> = object : Lazy<CartActionAnimationHelper> {
        // This is the last helper built. It is returned again only while the container it was
        // built for is still the current payBillAnimContainer.
        private var helper: CartActionAnimationHelper? = null
        private var builtFor: WeakReference<View>? = null
        override val value: CartActionAnimationHelper
            get() {
                val container = payBillAnimContainer
                val current = helper
                // This is an identity check. On first access helper is null, so a helper is built.
                // After the view is recreated, onViewCreated stores a new container, the check
                // fails and a fresh helper is built on the new child views. If the old container
                // was collected, get() yields null and the check passes only when the field is
                // also null.
                if (current != null && builtFor?.get() === container) return current
                // The child views are looked up inside the container. A null container yields null
                // references for all of them.
                return CartActionAnimationHelper(
                    WeakReference(container?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
                    WeakReference(container?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
                    WeakReference(container?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
                    WeakReference(cartButton),
                    WeakReference(container)
                ).also {
                    helper = it
                    builtFor = WeakReference(container)
                }
            }
        // This reports true once any helper exists, even when the next read of value would replace
        // it because the container changed.
        override fun isInitialized(): Boolean = helper != null
    }

    /**
     * The same instance goes to subscribe in onCreate and to unsubscribe in onDestroy.
     */
    val eventListener = FragmentEventObserver(this, 1)

    /**
     * All three arguments go to the view model unchanged. Nothing happens if there is no view
     * model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's life, not the view's. Events can therefore arrive
        // between onDestroyView and onDestroy, while the view fields still point at the old views.
        EventBus.subscribe(WalletEvents.cartEvent, eventListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_zwallet_cart, container, false)
    }

    override fun onDestroy() {
        // This runs before super.onDestroy. hideKeyboard returns early unless the fragment is
        // still added and its activity is alive.
        hideKeyboard()
        super.onDestroy()
        EventBus.unsubscribe(WalletEvents.cartEvent, eventListener)
    }

    var handler: Handler? = null

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // against the destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The handler is cleared again here in case one was assigned after onDestroyView.
        handler = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init ui components
        bottomContainer = view.findViewById(R.id.bottom_container)
        // These objects feed cartActionAnimationHelper, and so does cartButton below. A recreated
        // view brings new objects, which makes the helper rebuild on its next access.
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        cartButton = view.findViewById(R.id.genericCartButton)
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        errorView = view.findViewById(R.id.error_view)
        emptyView = view.findViewById(R.id.empty_view)
        overlay = view.findViewById(R.id.overlay)
        paymentFailureContainer = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        headerButton = view.findViewById(R.id.header_button)
        paymentSuccessView = view.findViewById(R.id.payment_success)
        snackbar = view.findViewById(R.id.snackbar)
        bgShadow = view.findViewById(R.id.bg_shadow)
        pageContainer = view.findViewById(R.id.page_container)
        centerImage = view.findViewById(R.id.center_image)
        centerTitle = view.findViewById(R.id.center_title)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        parentLayout = view.findViewById(R.id.parent_layout)
        headerContainer = view.findViewById(R.id.header_container)

        cartInputView = view.findViewById(R.id.cart_input_view)
        // The safe cast yields null when the argument is missing or has another type. In that case
        // showPaymentFailure never takes its AUTOPAY branch.
        initModel = arguments?.getSerializable("init_model") as? ZWalletActivity.InitModel

        // init viewmodel
        viewModel = ViewModelProvider(this, WalletCartViewModelFactory(this))
            .get(ZWalletBaseCartVMImpl::class.java)
        // ViewModelProvider scopes the view model to this fragment, so the same instance survives
        // view recreation. Observers use viewLifecycleOwner, so each new view registers a fresh
        // set and the old set is dropped when the view is destroyed.
        viewModel?.apply {
            // LiveData delivers only once the owner is started, which is after onViewCreated
            // returns. The adapter created further down therefore exists before the first list
            // arrives.
            rvItemsLD.observe(viewLifecycleOwner, Observer { adapter?.setItems(it) })
            nitroOverlayLD.observe(viewLifecycleOwner, NitroOverlayObserver(this@ZWalletCartFragment, 1))

            cartButtonDataLD.observe(viewLifecycleOwner, CartButtonObserver(1, this@ZWalletCartFragment, this))
            hideKeyboard.observe(viewLifecycleOwner, Observer { this@ZWalletCartFragment.hideKeyboard() })
            // Any emission shows the success view whatever its value, and nothing in this class
            // hides it again.
            paymentSuccessfulLD.observe(viewLifecycleOwner, Observer {
                paymentSuccessView?.visibility = View.VISIBLE
            })
            openCardNoCvvFlow.observe(viewLifecycleOwner, GiftCardResultObserver(this@ZWalletCartFragment, 1))
            closeCardNoCvvFlow.observe(viewLifecycleOwner, CloseCardNoCvvObserver(this@ZWalletCartFragment, 1))
            paymentFailureLD.observe(viewLifecycleOwner, Observer {
                // A null value passes through, and showPaymentFailure then hides the failure
                // container.
                showPaymentFailure(it as PaymentFailureData?)
            })

            startActivityForResult.observe(
                viewLifecycleOwner,
                StartActivityResultObserver(this@ZWalletCartFragment, 2)
            )
            paymentInProgressLD.observe(viewLifecycleOwner, PaymentInProgressObserver(this@ZWalletCartFragment, 3))
            showToastLD.observe(viewLifecycleOwner, WalletCartEventListener(this@ZWalletCartFragment, 0))
            startPlaceOrderProgress.observe(viewLifecycleOwner, DispatchingObserver(this@ZWalletCartFragment, 2))
            resolveActionItemData.observe(viewLifecycleOwner, SwitchingObserver(this@ZWalletCartFragment, 29))
            bottomButtonLD.observe(viewLifecycleOwner, MultiTypeObserver(this@ZWalletCartFragment, 9))
            snackbarDataLD.observe(viewLifecycleOwner, ObserverDispatcher3(this@ZWalletCartFragment, 27))
            headerDataLD.observe(viewLifecycleOwner, HeaderDataObserver(this@ZWalletCartFragment, 25))
            showRefreshProgressContainerLD.observe(
                viewLifecycleOwner,
                AllTagsVisibleObserver(this@ZWalletCartFragment, 6)
            )

            finishPageLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this@ZWalletCartFragment, 22))

            // Only the string half of the pair is used. It is parsed as a URI and opened with
            // ACTION_VIEW. Nothing happens if it is null or the fragment has no activity.
            triggerDeeplinkLD.observe(viewLifecycleOwner, Observer<Pair<String, Int>?> { deeplink ->
                deeplink?.first?.let { activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            })
            // The image and the title share one visibility. Non-null data shows both, and null
            // hides both.
            centerViewDataLD.observe(viewLifecycleOwner, Observer { data ->
                val centerVisibility = if (data != null) View.VISIBLE else View.GONE
                centerImage?.visibility = centerVisibility
                centerTitle?.visibility = centerVisibility
            })
            // The background changes only when a context is attached and the conversion returns a
            // color. Otherwise the previous color stays.
            pageBgColorLD.observe(viewLifecycleOwner, Observer<ColorData?> { color ->
                context?.let { AtomicViewUtils.getColorFromData(it, color) }?.let { pageContainer?.setBackgroundColor(it) }
            })
            // A null value counts as not disabled. true disables the button, while false or null
            // enables it.
            disableBottomButtonLD.observe(viewLifecycleOwner, Observer<Boolean?> { disable ->
                bottomButton?.isEnabled = disable != true
            })
            // The payments page opens only while an activity is attached. An emission without one
            // is dropped.
            openSelectPaymentsPage.observe(viewLifecycleOwner, Observer {
                activity?.let { viewModel?.openSelectPayments(it) }
            })
            // A plain dialog with only the alert's message text is shown, and only while a context
            // is attached.
            showAlert.observe(viewLifecycleOwner, Observer<AlertData?> { message ->
                context?.let { AlertDialog.Builder(it).setMessage(message?.message?.text).show() }
            })
        }


        activity?.let {
            // The renderers get a ZWalletCartSnippetInteraction built from the activity and this
            // fragment, plus EmptySnippetVR. Without an activity the adapter stays null, so the
            // list gets no adapter and rvItemsLD updates are ignored.
            adapter = UniversalAdapter(
                SnippetRendererUtils.getSnippetRenderers(ZWalletCartSnippetInteraction(it, this), listOf(EmptySnippetVR()))
            )
        }

        //changing cart button conf
        val cartButtonTemp = cartButton
        if (cartButtonTemp != null) {
            // This adjusts the payment area inside the cart button. It is scaled to 1.05 on both
            // axes, with macro spacing on the left and femto spacing on the other three sides.
            val cl_cart_payment = cartButtonTemp.findViewById<View?>(R.id.cl_cart_payment)
            cl_cart_payment?.apply {
                scaleX = 1.05f
                scaleY = 1.05f
                val twoDp = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro), twoDp, twoDp, twoDp)
            }
        }

        cartButton?.findViewById<ZTextView?>(R.id.tv_action_text)?.setTextViewType(14)

        cartButton?.interaction = CartButtonClickListener(this)

        payBillAnimContainer?.apply {
            val progressBar = findViewById<ZProgressBar?>(R.id.dineActionProgressBar)
            progressBar?.apply {
                // The same grey is passed for both color arguments, paired with the alone and
                // femto spacing sizes.
                AtomicViewUtils.applyStroke(
                    progressBar,
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        }

        refreshProgressContainer?.setOnTouchListener(ConsumeTouchListener(2))
        //change recycler view configurations
        recyclerView?.itemAnimator = CartItemAnimator()
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        // All three decorations read from this adapter. RecyclerView adds up their item offsets
        // and runs their draw passes in the order they are added here.
        adapter?.apply {
            recyclerView?.addItemDecoration(
                ItemSpacingDecoration(
                    ZWalletSpacingConfiguration(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), this)
                )
            )
            recyclerView?.addItemDecoration(
                SnippetSpacingDecoration(
                    WalletSnippetConfiguration(this, context)
                )
            )
            recyclerView?.addItemDecoration(
                SnippetDividerDecoration(
                    WalletBottomConfiguration(
                        context,
                        this
                    )
                )
            )
        }

        // load page data
        viewModel?.loadPage()

    }

    fun hideKeyboard() {
        activity?.apply {
            // isAdded here is the fragment's. The early return skips the call while the fragment
            // is detached or the activity is finishing or destroyed.
            if (!isAdded || isFinishing || isDestroyed) return
            CommonsViewHelper.hideKeyboard(activity)
        }
    }

    private fun showPaymentFailure(data: PaymentFailureData?) {
        // Autopay pages never show the failure container. They get at most a long toast with the
        // failure message and then return.
        if (initModel?.pageType == ZWalletPageType.AUTOPAY) {
            // The fragment is used only while added, so the activity lookup below never runs on a
            // detached fragment.
            val activity = if (isAdded) this else null
            activity?.activity?.apply {
                if (!isFinishing and !isDestroyed) {
                    data?.message?.apply {
                        // A null or empty message shows no toast. For example, "" is skipped and
                        // "Payment failed" is shown.
                        if (isEmpty().not()) {
                            Toast.makeText(context, this, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            return
        }
        paymentFailureContainer?.let {
            val onRetry: () -> Unit = { viewModel?.retryPayment() }
            val onChange: () -> Unit = { viewModel?.onChangePaymentClicked() }

            // The container is visible exactly when data is non-null. For example, a failure
            // object gives VISIBLE, and null gives GONE.
            it.visibility = data?.let { View.VISIBLE } ?: View.GONE
            it.setOnTouchListener(ConsumeTouchListener(3))
            // The texts are assigned even when data is null, so a hide also clears the title and
            // subtitle.
            it.findViewById<ZTextView>(R.id.tv_fail_title)?.text = data?.title
            it.requireViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message

            // The retry button shows buttonText and leads to retryPayment. The change button below
            // shows tryAgainText and leads to onChangePaymentClicked. Each listener is given its
            // lambda together with the container.
            it.findViewById<ZButton?>(R.id.btn_retry)?.apply {
                text = data?.buttonText
                setOnClickListener(ClickDispatchListener(13, onRetry, it))
            }

            it.findViewById<ZButton?>(R.id.btn_change)?.apply {
                text = data?.tryAgainText
                setOnClickListener(ClickActionListener(23, onChange, it))
            }
        }
    }

    companion object
}
