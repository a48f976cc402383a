/*
 * Holds the state of a payment options screen. fetchData marks the repository's payment-methods
 * LiveData as loading and enqueues a form request with a callback given the repository. The
 * mediator list is rebuilt from the returned sections through the list curator. Wallet results
 * that arrive later are merged into whatever list is already shown, and successful removal, VPA,
 * override or flag results from the repository start a fresh fetchData. Loading state, fetching
 * state and error text go to separate LiveData, while option taps become ActionEvents. Every
 * LiveData write uses setValue, so the methods must run on the main thread.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionEvent
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * page decides how the curator builds the list and whether fetchData sends the settings-page
 * field; paymentMethodRequest supplies every form field and the curator's phone.
 */
class PaymentOptionsViewModel(
    val page: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    val app: Application
) : AndroidViewModel(app) {
    val repository: PaymentOptionsRepository
    private val listCurator: PaymentOptionsListCurator
    /**
     * Read by insertSectionItems, which rebuilds a section from the last stored response.
     */
    private val paymentMethodsResource: MutableLiveData<Resource<ApiResponse<PaymentMethodsResponse>>>
    /**
     * Read both by its own observer and by every list build, so the newest wallet data is always
     * merged in.
     */
    private val walletsResource: MutableLiveData<Resource<ZWalletWrapper.Container>>
    private val header: MutableLiveData<Header?>
    private val warningBanner: MutableLiveData<WarningBanner?>
    private val loadingFlag: MutableLiveData<Boolean?>
    /**
     * Same instance as loadingFlag, so writes to the flag show up here; the same aliasing holds
     * for the fetching, list, event and message pairs.
     */
    private val loadingState: MutableLiveData<Boolean?>
    private val fetchingFlag: MutableLiveData<Boolean?>
    private val fetchingState: MutableLiveData<Boolean?>
    /**
     * As a MediatorLiveData it observes its sources only while it has an active observer, so none
     * of the callbacks in init run unless the UI is observing the list.
     */
    private val paymentOptions: MediatorLiveData<List<PaymentOptionsListItem>>
    val paymentOptionsLiveData: MediatorLiveData<List<PaymentOptionsListItem>>
    val actionEvent: SingleLiveEvent<ActionEvent>
    val actionEventLiveData: SingleLiveEvent<ActionEvent>
    private val message: MutableLiveData<String>
    private val messageLiveData: MutableLiveData<String>

    init {
        repository = PaymentOptionsRepository()
        listCurator = PaymentOptionsListCurator(page, app)
        paymentMethodsResource = repository.getPaymentMethodsLD
        walletsResource = repository.getAllWalletsLD
        header = MutableLiveData()
        warningBanner = MutableLiveData()
        loadingFlag = MutableLiveData()
        loadingState = loadingFlag
        fetchingFlag = MutableLiveData()
        fetchingState = fetchingFlag
        paymentOptions = MediatorLiveData<List<PaymentOptionsListItem>>()
        paymentOptionsLiveData = paymentOptions
        actionEvent = SingleLiveEvent<ActionEvent>()
        actionEventLiveData = actionEvent
        message = MutableLiveData()
        messageLiveData = message
        // Set before any source is attached, so the curator has the phone for the first list
        // build.
        listCurator.phone = paymentMethodRequest.getPhone()
        val observerLDForGetPaymentMethods = { resource: Resource<ApiResponse<PaymentMethodsResponse>>? ->
            when (resource?.status) {
                // fetchData posts LOADING itself, so each fetch raises both flags.
                Resource.Status.LOADING -> onFetchStart(this)
                Resource.Status.SUCCESS -> {
                    // A success without a response body leaves the current list unchanged but
                    // still ends the fetching state.
                    val response = resource?.data?.response
                    if (response != null) {
                        // Wallet data may still be absent here; the wallets observer merges it in
                        // once it arrives.
                        paymentOptions.setValue(
                            listCurator.buildPaymentOptions(response.sections, walletsResource.value?.data)
                        )
                    }
                    // Only fetchingFlag is cleared; loadingFlag keeps the true set on LOADING.
                    onFetchDone(this)
                }
                Resource.Status.ERROR -> {
                    // Error text is shown only when present, and fetching ends either way.
                    resource?.message?.let { message.setValue(it) }
                    onFetchDone(this)
                }
                else -> Unit
            }
        }
        paymentOptionsLiveData.addSource(paymentMethodsResource, Observer(observerLDForGetPaymentMethods))
        // Acts only once both wallets and a built list exist; if wallets arrive first, the
        // payment-methods observer reads them from walletsResource.value instead.
        val observerLDForGetAllWallets = { resource: Resource<ZWalletWrapper.Container>? ->
            val wallets = resource?.data
            val items = paymentOptions.value
            if (wallets != null && items != null) {
                // The curator gets a copy, not the list held by the LiveData.
                paymentOptions.setValue(listCurator.getPaymentOptionsListItems(ArrayList(items), wallets))
            }
        }
        paymentOptionsLiveData.addSource(walletsResource, Observer(observerLDForGetAllWallets))
        // This and the next five observers each start a full refetch on SUCCESS; LOADING and ERROR
        // are ignored, so a failed change leaves the list as it was.
        val observerLDForRemoveVPA = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.removeVPALD, Observer(observerLDForRemoveVPA))
        val observerLDForRemoveWallet = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.removeWalletLD, Observer(observerLDForRemoveWallet))
        val observerLDForPaymentPredOverride = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.paymentPredOverrideLD, Observer(observerLDForPaymentPredOverride))
        val observerLDForRemoveCard = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.removeCardLD, Observer(observerLDForRemoveCard))
        val observerLDForVPA = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.vpaLD, Observer(observerLDForVPA))
        val observerLDForFlagData = { resource: Resource<*>? ->
            if (resource?.status == Resource.Status.SUCCESS) fetchData()
        }
        paymentOptionsLiveData.addSource(repository.flagDataLD, Observer(observerLDForFlagData))
    }

    companion object {
        /**
         * Taking the view model as a parameter lets the companion reach its private flags.
         */
        private fun onFetchStart(viewModel: PaymentOptionsViewModel) {
            viewModel.loadingFlag.setValue(true)
            viewModel.fetchingFlag.setValue(true)
        }

        private fun onFetchDone(viewModel: PaymentOptionsViewModel) {
            viewModel.fetchingFlag.setValue(false)
        }
    }

    /**
     * Maps the option's action string to an ActionEvent, and a null or unknown action emits
     * nothing. For example "show_credits_ledger" emits SHOW_CREDITS_LEDGER with no option
     * attached, while "select" carries the tapped option.
     */
    fun handleOptionAction(paymentOption: PaymentOption) {
        if (paymentOption.action == null) {
            return
        }
        when (paymentOption.action) {
            "link_wallet" -> actionEvent.setValue(ActionEvent(Actions.LINK_WALLET, paymentOption))
            "show_credits_ledger" -> actionEvent.setValue(ActionEvent(Actions.SHOW_CREDITS_LEDGER, null))
            "add_card" -> actionEvent.setValue(ActionEvent(Actions.ADD_CARD, paymentOption))
            "select" -> actionEvent.setValue(ActionEvent(Actions.SELECT, paymentOption))
            "show_banks" -> actionEvent.setValue(ActionEvent(Actions.SHOW_BANKS, paymentOption))
            "credit_line_create_wallet" -> actionEvent.setValue(ActionEvent(Actions.CREDIT_LINE_CREATE_WALLET, null))
            else -> return
        }
    }

    // Expands the section at sectionPos into the currently shown list.
    fun insertSectionItems(sectionPos: Long) {
        // Nothing is expanded until a list has been built.
        val listItems = paymentOptionsLiveData.value ?: return
        val paymentMethodsResponse = paymentMethodsResource.value?.data?.response
        val listSections = paymentMethodsResponse?.sections
        val itemsMutable = ArrayList<PaymentOptionsListItem>()
        itemsMutable.addAll(listItems)
        // The curator finds where this section sits in the current items, and the new rows are
        // inserted at that index.
        val position = PaymentOptionsListCurator.findSectionPosition(sectionPos, itemsMutable).toInt()
        val options = ArrayList<PaymentOptionsListItem>()
        // Without a stored response, options stays empty and the list is only re-curated.
        // sectionPos indexes the sections directly, so a value outside their range throws.
        if (listSections != null) {
            listCurator.addSectionHeader(
                options,
                sectionPos,
                listSections[sectionPos.toInt()].title,
                listSections[sectionPos.toInt()].subtitle,
                listSections[sectionPos.toInt()].image
            )
            // A section with no data still gets its header and footer.
            val sectionData: List<SectionDataItem> = listSections[sectionPos.toInt()].sectionData ?: mutableListOf()
            // The title passed here falls back to empty text when the section has none.
            listCurator.addSectionItems(
                options,
                sectionData,
                if (listSections[sectionPos.toInt()].title != null) listSections[sectionPos.toInt()].title.orEmpty() else "",
                false
            )
            PaymentOptionsListCurator.addSectionFooter(options, sectionPos, listSections[sectionPos.toInt()].footer)
        }
        // Header, items and footer go in as one block. For example, position 3 with a 4-row block
        // places them at indices 3 to 6 and shifts the later rows down.
        itemsMutable.addAll(position, options)
        // Re-curated with the current wallet data, like every other list build here.
        paymentOptions.setValue(
            listCurator.getPaymentOptionsListItems(
                itemsMutable,
                walletsResource.value?.data
            )
        )
    }

    /**
     * Builds the request body from paymentMethodRequest and enqueues the payment-methods call; the
     * list updates through the repository's LiveData.
     */
    fun fetchData() {
        val builder = FormBody.Builder()
        FormBodyUtils.addField(builder, "amount", paymentMethodRequest.getAmount())
        FormBodyUtils.addField(builder, "price_text", paymentMethodRequest.getPriceText())
        FormBodyUtils.addField(builder, "city_id", paymentMethodRequest.getCityId())
        FormBodyUtils.addField(builder, "phone", paymentMethodRequest.getPhone())
        FormBodyUtils.addField(builder, "subscription_support", paymentMethodRequest.getSubscriptionSupport())
        FormBodyUtils.addField(builder, "user_data", paymentMethodRequest.getUserData())
        FormBodyUtils.addField(builder, "additional_params", paymentMethodRequest.getAdditionalParams())
        FormBodyUtils.addField(builder, "online_payments_flag", paymentMethodRequest.getOnlinePaymentsFlag())
        val s2sFeatures = paymentMethodRequest.getBusinessS2SFeatures()
        // Features are sent as a JSON array string only when there is at least one.
        if (s2sFeatures != null && (!s2sFeatures.isEmpty())) {
            FormBodyUtils.addField(builder, "business_s2s_features", JSONArray(s2sFeatures).toString())
        }
        val mandateReg = paymentMethodRequest.getMandateRegistration()
        // Optional flags are sent as integer text only when set; otherwise the field is left out.
        if (mandateReg != null) {
            FormBodyUtils.addField(builder, "mandate_registration", mandateReg.toInt().toString())
        }
        val showWB = paymentMethodRequest.getShowWarningBanner()
        if (showWB != null) {
            FormBodyUtils.addField(builder, "show_warning_banner", showWB.toInt().toString())
        }
        // Only the manage page adds payment_settings_page=1.
        if (page === PaymentOptionsPageType.MANAGE) {
            FormBodyUtils.addField(builder, "payment_settings_page", "1")
        }
        val body = builder.build()
        val map = PaymentHeaders.getHeaderMap(app)
        // Marks the repository state as loading before the call is enqueued.
        repository._getPaymentMethodsLD.setValue(Resource.loading())
        val getPaymentsZomato = GlobalConfig.paymentsZomato
        // With no paymentsZomato configured, nothing is enqueued and the loading state set above
        // remains.
        getPaymentsZomato?.getPaymentMethods(body, map)?.enqueue(PaymentMethodsCallback(repository))
    }
}
