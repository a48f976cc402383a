/*
 * Shows the promo offer wall and hands the chosen offer back to the calling activity as its
 * result. onViewCreated binds the views, reads the PromoActivityIntentModel from the arguments,
 * sets up the recycler list and then subscribes to the view model's LiveData streams before
 * calling getData to start loading. The view model is built lazily from that model and the adapter
 * is built lazily from the view model, so neither may be touched before initModel is assigned. The
 * streams drive the list rows, the header, the error overlay, the bottom container with its
 * selected-coupon tickets, alerts, payment flows and the final result. Rows, helpers and listeners
 * reach the page through getViewModel, getAdapter and the listener interfaces it implements.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.collections.v14.views.CallbackHolder
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.MultiTypeObserver
import com.application.zomato.tabbed.home.ClickActionListener
import com.application.zomato.tabbed.home.MultiActionClickListener
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.HomeRendererUtils
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.PromoInteractionListener
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallRepo
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallService
import com.library.zomato.ordering.offerwall.v3.viewmodel.V3PromoViewModel
import com.library.zomato.ordering.offerwall.v3.viewmodel.V3PromoViewModelImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.library.zomato.ordering.utils.ErrorHandler
import com.library.zomato.ordering.utils.PromoAlertUtils
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetActionListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetEventListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LoadingPayload
import com.zomato.ui.atomiclib.utils.rv.data.LoadingPayloadHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.zdatakit.utils.Utils
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Fragment that acts as the promo interaction listener, the bottom sheet action and event
 * listener, and a coroutine scope for the page.
 */
class PromoFragmentV3 :
    BaseFragment(),
    PromoInteractionListener,
    CoroutineScope,
    GenericBottomSheetActionListener,
    GenericBottomSheetEventListener {

    private var rootLayout: ConstraintLayout? = null
    private var backArrow: ZIconFontTextView? = null
    private var headerTitle: StaticTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    private var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private var bottomContainer: LinearLayout? = null
    private var selectedCouponContainer: LinearLayout? = null
    private var bottomTitle:StaticTextView ? = null
    private var bottomButton: ZButton? = null
    private var shimmerLayout: ConstraintLayout? = null
    var selectedCouponScrollView: HorizontalScrollView? = null
    private var lottieImageView: ZLottieImageView? = null
    private var titleImageContainer: LinearLayout? = null
    private var contextHelper: PromoContextHelper? = null
    /**
     * Assigned only in onViewCreated from the "init_model" argument. The viewModel lazy block
     * reads it, so touching viewModel or adapter before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initModel: PromoActivityIntentModel
    /**
     * Tallest computed height among the selected-coupon tickets. It is reset to 0 on each
     * bottom-container update and then raised to the maximum over the tickets, so every ticket is
     * laid out at the same height.
     */
    private var ticketHeight: Int? = null
    /**
     * Builds the repo from the intent model's payment fields and from the payment singleton's
     * preselected entity details and benefits; those two are null when the singleton or its data
     * is absent. A missing business type falls back to ORDER. ViewModelProvider keyed on this
     * fragment returns the existing instance if one is already stored, so the factory, and with it
     * this repo and provider, is used only on first creation.
     */
    @get:JvmName("viewModelLazy") private val viewModel: V3PromoViewModel by lazy {
        val model = initModel
        val paymentMode: String? = model.paymentMode

        val payEnabledData =
            CartPromoSingletonPaymentModel.getInstance()?.preSelectedData

        val repo = PromoWallRepo(
            NetworkKit.createService(PromoWallService::class.java),
            model.paymentId,
            model.paymentMethodType,
            model.paymentMethodName,
            model.paymentMethodTypeForPromo,
            payEnabledData?.entityDetails,
            payEnabledData?.benefits,
            paymentMode,
            model.businessType
                ?: PromoActivity.BusinessType.ORDER
        )

        // Snippet interaction provider whose overridden callbacks send radio-button and
        // title-button events into the view model instead of handling them locally.
        val provider = object : SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_promo_activity_v2"
        ) {
            override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
                // The action is resolved only when the end icon has a click action; a null data
                // object or a missing icon does nothing.
                data?.titleData?.iconEnd?.clickAction?.let {
                    viewModel?.resolveAction(
                        null,
                        data.titleData?.iconEnd?.clickAction,
                        null
                    )
                }
            }

            override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
                viewModel?.onRadioButtonSnippet8SelectedChanged(data)
            }

            override fun titleButtonClicked(item: TitleRvData) {
                viewModel?.resolveAction(null, item.buttonData?.clickAction, null)
            }
        }

        ViewModelProvider(
            this,
            V3PromoViewModelImpl.Factory(repo, provider)
        ).get(V3PromoViewModelImpl::class.java)
    }

    /**
     * Reading the adapter forces the view model to be created, because the renderer list is built
     * from it. The promo edit-text and empty-snippet renderers are added to the shared home
     * renderers.
     */
    @get:JvmName("adapterLazy") private val adapter by lazy {
        UniversalAdapter(
            HomeRendererUtils.getRendererList(
                viewModel,
                listOf(PromoEdittextVR(viewModel), EmptySnippetVR())
            )
        )
    }
    /**
     * Dispatchers.Main is added last, so it replaces any dispatcher held by the left-hand element,
     * and coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext = x3.e() + Dispatchers.Main
    /**
     * Read once when the fragment is constructed. It is used as the radius of the bottom
     * container's two top corners.
     */
    private val extraSpacing: Float = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
    /**
     * Side margin used when working out the widths of the selected-coupon tickets.
     */
    private val baseSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Only results with request code 980 are wrapped in ActivityResultData and passed to the view
     * model; every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            980 -> {
                viewModel.onActivityResult(ActivityResultData(requestCode, resultCode, data))
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_promo_v3, container, false)
    }

    /**
     * The order of steps matters: views are bound first, the method returns early if the init
     * model is missing, and only then are the adapter and view model touched, observers registered
     * and getData called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootLayout = view.findViewById(R.id.root)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        bottomContainer = view.findViewById(R.id.bottom_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById(R.id.overlay)
        bottomTitle = view.findViewById(R.id.bottom_title)
        selectedCouponContainer = view.findViewById(R.id.selected_coupon_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        shimmerLayout = view.findViewById(R.id.shimmer_layout)
        selectedCouponScrollView = view.findViewById(R.id.selected_coupon_parent_container)
        lottieImageView = view.findViewById(R.id.lottie_image_view)
        titleImageContainer = view.findViewById(R.id.title_image_lotie_container)

        this.view?.setOnApplyWindowInsetsListener { _, insets ->
            // Keep the content below the status bar
            rootLayout?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            // The insets are returned unconsumed, so child views still receive them after the root
            // has been padded.
            insets
        }

        (arguments?.getSerializable("init_model") as? PromoActivityIntentModel)?.let { initModel = it }
            ?: run {
                // Without its model the page has nothing to load: it stops once the error is reported.
                get(ErrorHandler::class.java)?.handleError("Init model is missing")
                // Returning here also skips every later step that reads the lazy adapter or view
                // model, which would otherwise throw on the unset initModel.
                return
            }
        val statusBarColor =
            ResourceUtils.getColor(
                R.color.sushi_white
            )
        // The status bar is set to white; further down, the light status bar style is applied only
        // while the activity is neither finishing nor destroyed.
        activity?.window?.statusBarColor = statusBarColor

        backArrow?.setOnClickListener {
            activity?.finish()
        }

        contextHelper = PromoContextHelper(this, context)

        recyclerView?.adapter = adapter

        // Lets the grid layout manager look up the row object at a position so it can choose that
        // row's span configuration.
        val dataProvider = object : SpanLayoutConfigGridLayoutManager.DataProvider {
            override fun getItemAtPosition(position: Int): Any? {
                return adapter.getItem(position)
            }
        }
        // Change animations are off, so the partial notifyItemChanged calls below, such as the
        // error message and the loader toggle, rebind the row in place without a cross-fade.
        recyclerView?.itemAnimator = PromoItemAnimator().apply { supportsChangeAnimations = false }
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, dataProvider = dataProvider)
        // Tells the recycler that content changes do not change its own size, so item updates do
        // not trigger a full relayout of the list.
        recyclerView?.setHasFixedSize(true)



        // All three decorations are added, and RecyclerView adds up the offsets they set for each
        // item: divider spacing, an extra-spacing configuration driven by the adapter, and the
        // promo-specific offsets.
        val spacingConfigurationProvider =
            PromoWallSpacingConfigurationProvider(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                adapter
            )
        recyclerView?.addItemDecoration(SnippetSpacingDecoration(PromoDividerConfig(this)))
        recyclerView?.addItemDecoration(ItemSpacingDecoration(spacingConfigurationProvider))
        recyclerView?.addItemDecoration(ItemSpacingDecoration(PromoItemDecorationProvider(this)))

        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            StatusBarUtils.setLightStatusBar(it)
        }

        viewModel.headerLD.observe(viewLifecycleOwner, { headerData ->

            headerTitle?.let {
                // The header text is created with style 36 and a grey-900 default colour; a null
                // header or title passes a null title.
                it.setTextData(ZTextData.Companion.create(
                    36, headerData?.title, defaultTextColor = R.color.sushi_grey_900))
            }
            })



        // A null list is treated as a failed load: the overlay shows an error whose retry calls
        // getData again. A non-null list replaces every adapter row.
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                adapter.setItems(it)
            }
            else nitroOverlay?.setItem(
                DineUtils.getErrorOverlayData {
                    viewModel.getData()
                }
            )
        }

        viewModel.nitroOverlayLD.observe(viewLifecycleOwner) {
            nitroOverlay?.setItem(it)
        }

        // Hides the keyboard, packs the selection into the result and closes the activity with
        // RESULT_OK. The voucher fields are added only when voucherCode is non-null, and the
        // payment fields only when a payment instrument is present. The whole model is also added
        // as "selected_offer_model", so a null model still finishes with RESULT_OK and an
        // otherwise empty bundle.
        viewModel.onPromoCodeSelected.observe(viewLifecycleOwner) { selectedOfferModel ->
            CommonsViewHelper.hideKeyboard(activity)
            val intent = Intent()
            val bundle = Bundle()
            if (selectedOfferModel?.voucherCode != null) {
                bundle.putSerializable("voucher", selectedOfferModel.voucher)
                bundle.putString("promocode", selectedOfferModel.voucherCode)
                bundle.putBoolean("promotyped", selectedOfferModel.isTypedPromo)
                bundle.putString("promocodeid", selectedOfferModel.offerId)
            }

            selectedOfferModel?.paymentInstrument?.also { payment ->
                bundle.putSerializable("payment_method", payment)
                bundle.putString(
                    "payment_change_source",
                    selectedOfferModel.paymentMethodChangeSource
                )
                bundle.putString(
                    "payment_change_sub_source",
                    selectedOfferModel.paymentMethodChangeSubSource
                )
            }

            intent.putExtras(bundle)
            intent.putExtra(
                "selected_offer_model",
                selectedOfferModel
            )
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        // Finds the first PromoEdittextData row and sends the message to it as a partial update
        // payload. Nothing happens when the adapter has no items or no such row exists.
        viewModel.showPromoErrorMessageLD.observe(viewLifecycleOwner) {
            var index = -1
            adapter.items?.let { list ->
                index = list.indexOfFirst { item -> item is PromoEdittextData }
            }

            if (index != -1) {
                adapter.notifyItemChanged(
                    index,
                    PromoEdittextVR.PromoEdittextMessageUpdate(it)
                )
            }
        }

        // The pair holds a row id and a show flag. The match needs a row that is both a
        // LoadingPayloadHolder and IdentifiableData with an id equal to the given one, ignoring
        // case. Only the first match gets the LoadingPayload; if no row matches, nothing is
        // updated.
        viewModel.showHideLoaderOnRvItem.observe(viewLifecycleOwner) { pair ->
            val id = pair.first
            val shouldShow = pair.second
            var index = -1
            adapter.items?.let { list ->
                index = list.indexOfFirst { item ->
                    item is LoadingPayloadHolder && item is IdentifiableData && item.id.equals(
                        id,
                        true
                    )
                }
            }

            if (index != -1) {
                adapter.notifyItemChanged(
                    index,
                    LoadingPayload(shouldShow)
                )
            }
        }

        // Copies the tapped voucher code to the clipboard and shows the copy-coupon toast text.
        viewModel.promoCodeTapped.observe(viewLifecycleOwner) {
            Utils.copyToClipboard(
                context,
                it?.voucher?.voucherCode,
                ResourceUtils.getString(R.string.toast_copy_couponcode)
            )
        }

        // True hides the coupon strip, the title container and the bottom title, disables the
        // button and shows the shimmer. False only hides the shimmer; the coupon strip, title
        // container and button are set again by the next bottomContainerData update.
        viewModel.partialLoader.observe(viewLifecycleOwner) {
            if (it) {
                selectedCouponScrollView?.visibility = View.GONE
                titleImageContainer?.visibility = View.GONE
                bottomTitle?.visibility = View.GONE
                bottomButton?.isEnabled = false
                shimmerLayout?.visibility = View.VISIBLE
            }
            else
                shimmerLayout?.visibility = View.GONE
        }

        // The automatic payment-method flow starts only when the payment metadata is non-empty and
        // the fragment still has a context.
        viewModel.triggerAutoPaymentFlowLD.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it.paymentMetaData)) {
                context?.let { ctx ->
                    viewModel.triggerAutoPaymentMethodSelectionFlow(ctx, it)
                }
            }
        }

        // The pair is destructured into an intent and a request code. The launch happens only
        // while the fragment is added, its activity is neither finishing nor destroyed, and the
        // request code is non-null; otherwise the event is dropped.
        viewModel.triggerIntentFlow.observe(viewLifecycleOwner) { (intent, requestCode) ->
            if (isAdded) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed && requestCode != null) {
                    startActivityForResult(intent, requestCode)
                }
            }
        }

        // The action type is compared ignoring case: "custom_alert_type_2" opens the promo custom
        // alert with a PromoAlertCallback, and "custom_alert" opens the base alert popup. Any
        // other type, or null alert data, shows nothing.
        viewModel.showAlertLiveEvent.observe(viewLifecycleOwner) {
            val actionType = it?.actionType
            (it?.actionData as AlertData?)?.let { alertData ->
                if (actionType.equals("custom_alert_type_2", true))
                    PromoAlertUtils.showCustomAlert(activity, alertData, PromoAlertCallback(this))
                else if (actionType.equals("custom_alert", true))
                    BaseAlertPopupUtils.showAlertPopup(
                        "Northwind",
                        context,
                        activity,
                        alertData,
                        null
                    )

            }
        }

        // Null data hides the whole bottom container. Otherwise the title row, the button, the
        // gradient and the selected coupons are each shown or hidden from their own fields.
        viewModel.bottomContainerData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                bottomContainer?.visibility = View.GONE

            } else {
                bottomContainer?.visibility = View.VISIBLE

                // The title row stays hidden when the title is null, or when the title text, the
                // image URL and the animation URL are all empty. So a row with only a left image
                // or animation is still shown.
                if (data.title == null) {
                    titleImageContainer?.visibility = View.GONE
                }
                else if(data.title?.text.isNullOrEmpty() && data.leftImageData?.url.isNullOrEmpty() && data.leftImageData?.animationData?.url.isNullOrEmpty()){
                    titleImageContainer?.visibility = View.GONE
                }
                else {
                    titleImageContainer?.visibility = View.VISIBLE
                    if(data.leftImageData == null){
                        lottieImageView?.visibility = View.GONE
                    }
                    else{
                        lottieImageView?.visibility = View.VISIBLE
                        lottieImageView?.setData(
                            ZImageData.Companion.create(
                                data.leftImageData
                            )
                        )
                    }
                    bottomTitle.setTextData(ZTextData.Companion.create(
                        23, data.title, defaultTextColor = R.color.sushi_grey_900))
                }

              // An empty or missing button text hides the button. Otherwise the button is enabled
              // again, which undoes the partial loader's disabling, and its clicks go through
              // MultiActionClickListener with type 6.
              if (data.button?.text.isNullOrEmpty()){
                    bottomButton?.visibility = View.GONE

                }else {
                    bottomButton?.visibility = View.VISIBLE
                    bottomButton?.isEnabled = true
                    bottomButton?.setButtonData(data.button)
                    bottomButton?.setOnClickListener(MultiActionClickListener(6, data, this))

                }

                // GradientDrawable corner radii come in top-left, top-right, bottom-right,
                // bottom-left pairs, so only the two top corners are rounded by extraSpacing. If
                // no orientation can be derived from the gradient, TOP_BOTTOM is used.
                data.gradient?.let { gradient ->
                    bottomContainer?.let { view ->
                        UiLibUtils.setGradientBackground(
                            view,
                            gradient,
                            floatArrayOf(
                                extraSpacing,
                                extraSpacing,
                                extraSpacing,
                                extraSpacing,
                                0f,
                                0f,
                                0f,
                                0f,
                                ),
                            AtomicViewUtils.getGradientOrientation(gradient) ?: GradientDrawable.Orientation.TOP_BOTTOM ,
                            ResourceUtils.getColor(R.color.sushi_white),
                            0
                        )
                    }
                }

                // Null selected coupons hide the container. Otherwise the old views are removed
                // first, so repeated updates do not stack tickets. Only the
                // "ticket_snippet_type_8" layout is drawn; any other type leaves the container
                // visible but empty.
                data.selectedCoupons.let {
                    if(it == null) {
                        selectedCouponContainer?.visibility = View.GONE
                    }else{
                        selectedCouponContainer?.visibility = View.VISIBLE
                        selectedCouponScrollView?.visibility = View.VISIBLE
                        selectedCouponContainer?.removeAllViews()
                        if (it.layoutData?.snippetType == "ticket_snippet_type_8") {
                            // Width per ticket: one ticket takes the full width minus both side
                            // margins, two take half of that, and three or more divide it by
                            // visibleCards (2.2 if unset) and subtract twice this gap. With, say,
                            // a 1080 screen, base 30, nano 4 and between 8, the gap is 16. That
                            // gives 1020 for one ticket, 510 − 16 = 494 each for two, and
                            // (int)(1020 / 2.2) = 463, minus 32, so 431 each for three. A null
                            // list also takes the three-or-more branch.
                            var height = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano) * 2 + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                            val snippetList = (it.snippetData as? SnippetItemListResponse<TicketSnippetType8Data>)?.itemList
                            val width = if (snippetList?.size == 1){
                                AtomicViewUtils.getScreenWidth() - (2 * baseSpacing)
                            } else {
                                val itemWidth = if (snippetList?.size == 2) {
                                    (AtomicViewUtils.getScreenWidth() - (2 * baseSpacing)) / 2
                                } else {
                                    height *= 2
                                    ((AtomicViewUtils.getScreenWidth() - (2 * baseSpacing)) / (it.layoutData?.visibleCards ?: 2.2f)).toInt()
                                }
                                itemWidth - height
                            }

                            // Reset before taking the maximum, so a taller set of tickets from an
                            // earlier update does not carry over.
                            ticketHeight = 0

                            val betweenSpacing =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                            // Local value that shadows the field of the same name; both are read
                            // from the same dimension.
                            val baseSpacing =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            val picoSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            // Each ticket height is twice the base spacing, plus pico, plus the
                            // title's measured height, plus each non-zero subtitle height with a
                            // between gap. Text is measured at the ticket width with max lines
                            // defaulting to 3. For example, base 16, pico 2, title 40, subtitle
                            // 20, no second subtitle and between 8 give 32 + 2 + 40 + 28 = 102.
                            snippetList?.forEach {
                                var calculatedTicketHeight = 0
                                // The left image does not add to the ticket height
                                val leftImageHeight = 0

                                val mainTitleHeight = SearchCurator.getTextHeight(
                                        it.titleData,
                                        23,
                                        width,
                                        it.titleData?.maxLines ?: 3
                                )
                                val subTitle1Height = SearchCurator.getTextHeight(
                                        it.subtitleData,
                                        12,
                                        width,
                                        it.subtitleData?.maxLines ?: 3
                                )
                                val subTitle2Height = SearchCurator.getTextHeight(
                                    it.subtitle2Data,
                                    12,
                                    width,
                                    it.subtitle2Data?.maxLines ?: 3
                                )

                                calculatedTicketHeight += leftImageHeight
                                calculatedTicketHeight += baseSpacing * 2
                                calculatedTicketHeight += picoSpacing
                                calculatedTicketHeight += mainTitleHeight

                                if (subTitle1Height != 0) calculatedTicketHeight += subTitle1Height + betweenSpacing
                                if (subTitle2Height != 0) calculatedTicketHeight += subTitle2Height + betweenSpacing


                                // The value is non-null here because it was set to 0 just above;
                                // the result keeps the tallest ticket seen so far.
                                ticketHeight = maxOf(
                                    ticketHeight!!,
                                    calculatedTicketHeight
                                )
                            }
                            // A new view is built and an impression is tracked for every ticket on
                            // each bottom-container update.
                            snippetList?.forEachIndexed { index, item ->
                                val snippetView = PromoTicketSnippetView(selectedCouponContainer!!.context)
                                AtomicInit.providerHolder?.getTrackingProvider()?.trackImpression(item)

                                // A plus icon goes before every ticket after the first, so n
                                // tickets get n − 1 separators.
                                if (index > 0 && index < snippetList.size) {
                                    selectedCouponContainer?.let { container ->
                                        val plusIcon = ZIconFontTextView(container.context).apply {
                                            text = ResourceUtils.getString(R.string.icon_font_plus_circle)
                                            setTextColor(ResourceUtils.getColor(R.color.sushi_grey_200))
                                            gravity = Gravity.CENTER
                                        }

                                        val layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            gravity = Gravity.CENTER
                                            marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                            marginEnd = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                        }
                                        plusIcon.layoutParams = layoutParams

                                        container.addView(plusIcon, layoutParams)
                                    }
                                }
                                (ticketHeight)?.let { height ->
                                    if (height != 0) {
                                        item?.snippetHeight = height
                                    }
                                }
                                snippetView.setData(item)
                                snippetView.elevation = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
                                // Ticket clicks go through ClickActionListener with type 8.
                                snippetView.setOnClickListener(ClickActionListener(8, item, this))
                                // The width comes from the calculation above. The height falls
                                // back to WRAP_CONTENT when no ticket produced a positive height.
                                snippetView.layoutParams = LinearLayout.LayoutParams(
                                    width,
                                    ticketHeight?.takeIf { height -> height > 0 }
                                        ?: ViewGroup.LayoutParams.WRAP_CONTENT

                                )
                                selectedCouponContainer?.addView(snippetView)
                            }
                        }
                    }
                }
            }
        }


        // These streams are nullable and observed only when present; their values are forwarded to
        // helper observers, each given this fragment and a type number.
        viewModel.genericBottomSheetEvent?.observe(viewLifecycleOwner, MultiTypeObserver(this, 20))
        viewModel.updateSelectionLD?.observe(viewLifecycleOwner, ObserverDispatcher3(this, 14))
        viewModel.globalActionResolveLD?.observe(
            viewLifecycleOwner,
            CallbackHolder(this, 13)
        )
        viewModel.scrollToSnippetWithId?.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))


        // The first load starts only after every observer above is registered.
        viewModel.getData()
    }

    /** The page's view model (its helpers and listeners run the page's actions through it). */
    fun getViewModel(): V3PromoViewModel = viewModel

    /** The adapter of the offers list. */
    fun getAdapter(): UniversalAdapter = adapter

    /** Scrolls the offers list to a row (its target position set first), once the list exists. */
    val linearSmoothScroller: LinearSmoothScroller? by lazy {
        // SNAP_TO_START lines the target row up with the top of the list. The value is null if the
        // fragment had no context on first access, and the lazy delegate keeps that null.
        context?.let { object : LinearSmoothScroller(it) { override fun getVerticalSnapPreference(): Int = SNAP_TO_START } }
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val PromoObserverType0: Int = 0
    }

    /**
     * Both callbacks are intentionally empty: hash map updates and action item clicks have no
     * effect on this page.
     */
    override fun onHashMapUpdated(hashMap: LinkedHashMap<*, *>) {}
    override fun onActionItemClicked(data: ActionItemData?) {}

    /**
     * Empty, so sheet state changes forwarded from onBottomSheetStateChanged have no effect here
     * either.
     */
    override fun onPopUpToggled(
        toOpenPopUp: Boolean,
        genericBottomSheetData: GenericBottomSheetData?
    ) {
    }

    /** The promo page's generic sheet showed or closed: the same as its pop-up toggling. */
    override fun onBottomSheetStateChanged(isVisible: Boolean, data: GenericBottomSheetData?) =
        onPopUpToggled(isVisible, data)

    /**
     * Scans the adapter rows in order and returns the first PromoTicketSnippetType11Data whose
     * voucher code equals the given one, or null if none matches. Rows with a null voucher never
     * match.
     */
    override fun getPromoSnippetData(voucherCode: String): PromoTicketSnippetType11Data? {
        var promoTicketSnippetType11Data: PromoTicketSnippetType11Data? =
            null
        adapter.items.let {
            for (data in it) {
                val isSameVoucherCode =
                    (data as? PromoTicketSnippetType11Data)?.voucher?.voucherCode == voucherCode
                if (isSameVoucherCode) {
                    promoTicketSnippetType11Data =
                        data as? PromoTicketSnippetType11Data
                    break
                }
            }
        }
        return promoTicketSnippetType11Data
    }
}
