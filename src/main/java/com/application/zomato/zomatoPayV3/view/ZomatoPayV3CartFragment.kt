package com.application.zomato.zomatoPayV3.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.camera.camera2.internal.SwitchObserver
import androidx.camera.view.MultiScreenObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.SwitchingLiveDataObserver
import com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.phoneverification.view.ObserverDispatcherV1
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartCommunicator
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3AddonData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartRepository
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.snippets.GenericCartButton

/** The Zomato Pay cart page: its header (title, subtitle, icons) and the tooltip under it. */
class ZomatoPayV3CartFragment : Fragment() {
    /** The page's views. */
    class Binding(
        val root: LinearLayout,
        val title: ZTextView,
        val subtitle: ZTextView,
        val iconsContainer: LinearLayout,
        val tooltipView: TooltipSnippetType2,
        /** The placeholder that pulses while the cart loads. */
        val shimmerView: ShimmerView,
        /** The container of the page's payment progress, and the page's loading/error overlay. */
        val overlayContainer: FrameLayout,
        val nitroOverlay: BaseNitroOverlay<NitroOverlayData>,
        /** The cart's rows. */
        val cartRecyclerView: RecyclerView
    ) {
        /** The header's top row, which holds its icons (the same row as [iconsContainer]). */
        val toplayoutContainer: LinearLayout
            get() = iconsContainer

        /** The field where the amount to pay is typed. */
        val amountInputField = ZInputTextType4(root.context)

        /** The ribbon over the cart: its container, title, image, and its header tag with the tag's background. */
        val ribbonContainer = LinearLayout(root.context)
        val ribbonTitle = ZTextView(root.context)
        val ribbonImage = ImageView(root.context)
        val ribbonHeader = FrameLayout(root.context)
        val ribbonHeaderBackground = View(root.context)
        val ribbonHeaderTitle = ZTextView(root.context)

        /** The header's offer strip and its text (shown while the cart has an offer). */
        val offerContainer = LinearLayout(root.context)
        val offerText = ZTextView(root.context)

        /** Shows a failed payment's title and message with its retry and change-method buttons (hidden until a payment fails). */
        val paymentFailureContainer = FrameLayout(root.context).apply {
            LayoutInflater.from(context).inflate(R.layout.layout_payment_failure, this, true)
            visibility = View.GONE
        }
        val failureLayout: View
            get() = paymentFailureContainer

        /** The page's loader, its bottom part (over the pay button) and its footer. */
        val loaderContainer = FrameLayout(root.context)
        val loader = Loader(root.context)
        val bottomContainer = FrameLayout(root.context)
        val footerContainer = FrameLayout(root.context)
        val footer: FrameLayout
            get() = footerContainer

        /** The header's collapsing part, in the page's app bar (it scrolls away unless loading). */
        val collapsingLayout = CollapsingToolbarLayout(root.context).apply {
            layoutParams = AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /** The header shown over the loader while the cart loads (its title), and the page's own header (shown once loaded). */
        val headerContainer = FrameLayout(root.context)
        val headerTitle = ZTextView(root.context)
        val pageHeader = FrameLayout(root.context)

        /** The cart's pay button. */
        val cartButton = GenericCartButton(root.context)
        /** The overlay shown while a payment is in progress (the page's overlay container). */
        val progressOverlay: FrameLayout
            get() = overlayContainer
    }

    lateinit var binding: Binding

    /** The screen hosting the cart, told when a server action of the cart has run. */
    interface Interaction {
        fun onClickActionHandled()
    }

    /** The host screen when it listens to the cart's actions (null otherwise). */
    val interaction: Interaction?
        get() = activity as? Interaction

    /** The page's spinner: it turns from [startLoading] until [stopLoading]. */
    class Loader(context: Context) : ProgressBar(context) {
        fun startLoading() {
            isIndeterminate = true
        }

        fun stopLoading() {
            isIndeterminate = false
        }
    }

    /** The cart's state, over the Zomato Pay API; the page's arguments are the cart's query params. */
    @get:JvmName("viewModelLazy") private val viewModel by lazy {
        val args = arguments ?: Bundle()
        ZomatoPayV3CartViewModelImpl(
            ZomatoPayV3CartRepository(),
            RetrofitHelper.createService(ZomatoPayV3Api::class.java, "Zomato"),
            args.keySet().associateWith { args.get(it).toString() },
            if (::presenter.isInitialized) presenter.overlayLD else null,
        )
    }

    /** The cart's state. */
    fun getViewModel(): ZomatoPayV3CartViewModelImpl = viewModel

    /** Which parts of the header show: while loading only its title, otherwise all of it. */
    class HeaderConfig(val showSubtitle: Boolean, val showIcons: Boolean)

    val loadingHeaderConfig = HeaderConfig(showSubtitle = false, showIcons = false)
    val defaultHeaderConfig = HeaderConfig(showSubtitle = true, showIcons = true)

    fun updateHeaderConfig(config: HeaderConfig) {
        binding.subtitle.visibility = if (config.showSubtitle) View.VISIBLE else View.GONE
        binding.iconsContainer.visibility = if (config.showIcons) View.VISIBLE else View.GONE
    }

    /** The placeholder shows and pulses while the cart loads. */
    fun startShimmer() {
        binding.shimmerView.visibility = View.VISIBLE
        binding.shimmerView.startShimmer()
    }

    /** How far down the page's content starts (e.g. below a header drawn over it), once known. */
    var offset: Int? = null

    /** Moves the cart's rows [offset] px down. */
    fun applyOffset(offset: Int?) {
        AtomicViewUtils.applyOffset(offset, 0, binding.cartRecyclerView)
    }

    /** Runs the cart's work: loads the cart again, tries a failed payment again, runs its actions. */
    lateinit var presenter: ZomatoPayV3CartCommunicator

    /** The cart's communicator (its [presenter]). */
    val cartCommunicator: ZomatoPayV3CartCommunicator
        get() = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ZomatoPayV3CartCommunicator)?.let { presenter = it }
    }

    /** The pay button pays the amount typed in the amount field (its commas dropped). */
    fun checkout() {
        viewModel.makePayment(binding.amountInputField.zTextInputField?.editText?.text.toString().replace(",", ""))
    }

    /** The button of an expired cart loads the cart again. */
    fun onCartButtonClicked() {
        if (::presenter.isInitialized) presenter.refreshCart()
    }

    /** Where the cart page is held, and what rebuilds its add-on rows. */
    val repository: ZomatoPayV3CartRepository
        get() = viewModel.cartRepository
    val cartHelper = ZomatoPayV3CartHelper()

    /** The add-on pinned at the cart's top, shown in the header's [Binding.subtitle]. */
    var topStickySnippetData: ZomatoPayV3AddonData? = null
        private set

    fun setupTopStickySnippet(data: ZomatoPayV3AddonData?) {
        topStickySnippetData = data
        AtomicViewUtils.setTextData(binding.subtitle, data?.title)
    }

    /** The space kept under the cart's rows above its button: usually, and when the cart shows an error over the button. */
    val defaultBottomSpacing: Int
        get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val extendedBottomSpacing: Int
        get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    /** Keeps [spacing] px under the cart's rows, so the button covers none of them. */
    fun setBottomSpacing(spacing: Int) {
        val list = binding.cartRecyclerView
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, spacing)
    }

    /** The status bar's colour while the cart loads, and the one the page opened with (set back once loaded). */
    val loadingStatusBarColor: Int
        get() = ResourceUtils.getColor(R.color.sushi_white)
    var defaultStatusBarColor: Int = 0

    /** Paints the status bar of the page's activity [color]. */
    fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    /** The page as it loads: the header shows only its title, the loading header shows the server's header, the placeholder pulses and the spinner turns. */
    fun setupLoadingState() {
        updateHeaderConfig(loadingHeaderConfig)
        AtomicViewUtils.setTextData(binding.headerTitle, getViewModel().getHeaderData())
        startShimmer()
        binding.loader.startLoading()
    }

    /** Posts the page's delayed work (a reload of the cart); made on first use. */
    var handler: Handler? = null

    /** The adapter of the cart's rows. */
    val cartAdapter = UniversalAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val icons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        binding = Binding(root, ZTextView(context), ZTextView(context), icons, TooltipSnippetType2(context),
            ShimmerView(context), FrameLayout(context),
            BaseNitroOverlay(context), RecyclerView(context))
        binding.cartRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cartRecyclerView.adapter = cartAdapter
        root.addView(AppBarLayout(context).apply { addView(binding.collapsingLayout) })
        binding.headerContainer.addView(binding.headerTitle)
        root.addView(binding.headerContainer.apply { visibility = View.GONE })
        root.addView(binding.pageHeader)
        binding.ribbonHeader.addView(binding.ribbonHeaderBackground)
        binding.ribbonHeader.addView(binding.ribbonHeaderTitle)
        root.addView(binding.ribbonHeader)
        root.addView(binding.loaderContainer.apply { visibility = View.GONE })
        root.addView(binding.loader.apply { visibility = View.GONE })
        binding.ribbonContainer.addView(binding.ribbonImage)
        binding.ribbonContainer.addView(binding.ribbonTitle)
        root.addView(binding.ribbonContainer.apply { visibility = View.GONE })
        binding.offerContainer.addView(binding.offerText)
        root.addView(binding.offerContainer.apply { visibility = View.GONE })
        root.addView(binding.cartRecyclerView)
        root.addView(binding.paymentFailureContainer)
        binding.bottomContainer.addView(binding.cartButton.apply { visibility = View.GONE })
        root.addView(binding.bottomContainer)
        root.addView(binding.footerContainer)
        root.addView(binding.nitroOverlay)
        root.addView(binding.overlayContainer.apply { visibility = View.GONE })
        root.addView(binding.amountInputField)
        root.addView(binding.title)
        root.addView(binding.subtitle)
        root.addView(icons)
        root.addView(binding.tooltipView.apply { visibility = View.GONE })
        root.addView(binding.shimmerView.apply { visibility = View.GONE })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        defaultStatusBarColor = activity?.window?.statusBarColor ?: 0
        viewModel.cartButtonLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 28))
        viewModel.ribbonLiveData.observe(viewLifecycleOwner, MultiScreenObserver(this, 10))
        viewModel.clickActionLD.observe(viewLifecycleOwner, HomeDispatchObserver(this, 25))
        viewModel.toastMessage.observe(viewLifecycleOwner, ObserverDispatcherV1({ message ->
            (message as String?)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }, 6))
        // The payment's status reaches its ZomatoPayV3CartObserver while the page observes it.
        viewModel.paymentStatusLD.observe(viewLifecycleOwner, ObserverDispatcherV1({ }, 6))
        // The host's (the cart communicator's) overlay, loading state, chosen add-ons and actions show on the page.
        if (::presenter.isInitialized) {
            presenter.overlayLD.observe(viewLifecycleOwner, ObserverDispatcher2(this, 23))
            presenter.loadingEvent.observe(viewLifecycleOwner, SwitchObserver(this, 6))
            presenter.selectedOffersEvent.observe(viewLifecycleOwner, SwitchingObserver(this, 8))
            presenter.actionEvent.observe(viewLifecycleOwner, SwitchingLiveDataObserver(this, 26))
        }
        viewModel.loadCart()
    }

    /** The page's static side (its observers run in its scope). */
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ZomatoPayV3CartObserverActionType0: Int = 0

        /** The cart asked its page to run [action]: it runs in the page's activity while the page is attached. */
        @JvmStatic
        fun onActionItemChanged(fragment: ZomatoPayV3CartFragment, action: ActionItemData?) {
            if (!fragment.isAdded) return
            ActionItemResolver.resolve(action, fragment.activity, fragment)
        }
    }
}
