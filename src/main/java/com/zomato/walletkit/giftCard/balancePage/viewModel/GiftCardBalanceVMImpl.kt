/*
 * Turns the repository's gift card balance and claim results into LiveData for the balance page.
 * The init block subscribes several mediators to repository.balanceResponse(): one filters and
 * restyles snippets, the others pull out the header, transactions and blocker data on success.
 * Another mediator forwards claim results. Loading and error states from both streams write to the
 * one shared overlayLiveData, and error overlays retry through fetchBalance or claimGiftCard.
 * fetchBalance, refresh and onPullToRefresh all reload through repository.fetchBalance.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepository
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

class GiftCardBalanceVMImpl(
        val repository: GiftCardBalanceRepository,
        val initModel: GiftCardBalanceFragment.InitModel? = null,
        val claimInitModel: GiftCardClaimFragment.InitModel? = null,
) : ViewModel(), GiftCardBalanceViewModel {
    /**
     * Shared by the balance and claim streams, so whichever emitted last decides which shimmer or
     * error overlay is shown.
     */
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val snippetsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()
    val claimResponseLiveData = MediatorLiveData<GiftCardClaimResponseData>()
    val headerLiveData = MediatorLiveData<HeaderData>()
    val transactionsLiveData = MediatorLiveData<TransactionTabsData>()
    val blockerLiveData = MediatorLiveData<BlockerData>()
    /**
     * Set on each claimGiftCard call so that the claim error overlay can retry with the same
     * input.
     */
    private var lastClaimData: GenericRefreshData? = null

    init {
        // Only SUCCESS fills the list; LOADING shows a shimmer and ERROR a retry overlay, while
        // the last list stays posted.
        snippetsLiveData.addSource(repository.balanceResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val combinedResults = ArrayList<SnippetResponseData>()
                    resource.data?.response?.results?.forEach {
                        // A result is kept unless a preference stored under its layout id is
                        // false; the default of true means results with no stored flag are shown.
                        if (BasePreferencesManager.getBoolean(it.layoutData?.id, true)) {
                            combinedResults.add(it)
                        }
                    }
                    val uniSnippets = ArrayList<UniversalRvData>()
                    uniSnippets.addAll(WalletKitUtils.buildSnippets(combinedResults))
                    // Type-specific styling is applied after the snippets are built; snippets of
                    // other types pass through unchanged.
                    uniSnippets.forEach { uniSnippet ->
                        (uniSnippet as? MultilineTextSnippetDataType2)?.apply {
                            // Gives the multiline text card the extra spacing dimension and a zero
                            // dimension as its card UI values.
                            cardUIData = CardUIData(
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                    ResourceUtils.getDimension(R.dimen.dimen_0)
                            )
                            topContainer?.button?.apply {
                                size = "large"
                            }
                        }

                        (uniSnippet as? ImageTextSnippetDataType43)?.apply {
                            // Width and height both use size_252, so this image is always square.
                            imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_252)
                            imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_252)
                        }
                    }
                    snippetsLiveData.value = uniSnippets
                    resource.data?.response?.apply {
                        // Impressions are tracked for the whole response only after the list has
                        // been posted.
                        AtomicInit.providerHolder?.trackingProvider?.trackSnippetImpressions(this, "impression")
                    }
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 5
                        shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                    }
                }
                Resource.Status.ERROR -> {
                    // Retrying reloads the balance with the init model's deeplink params only,
                    // with no refresh postback params.
                    overlayLiveData.value = buildNcvOverlay { fetchBalance() }
                }
                else -> {
                }
            }
        }
        // On success the claim response is forwarded as is, even when it is null.
        claimResponseLiveData.addSource(repository.claimResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    claimResponseLiveData.value = resource.data?.response
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 5
                        shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                    }
                }
                Resource.Status.ERROR -> {
                    // Retrying a failed claim calls claimGiftCard with the last claim data, so the
                    // earlier post body and postback params are resent with the deeplink query
                    // params from claimInitModel.
                    overlayLiveData.value = buildNcvOverlay { claimGiftCard(lastClaimData) }
                }
                else -> {
                }
            }
        }
        val errorResponseLiveData = MediatorLiveData<ViewPagerSnippetType3ItemData>()
        errorResponseLiveData.addSource(repository.balanceResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    errorResponseLiveData.value = resource.data?.errorSnippetData
                }
                else -> {
                }
            }
        }
        // The header, transactions and blocker mediators change only on SUCCESS, so loading or
        // failing keeps their previous values.
        headerLiveData.addSource(repository.balanceResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    headerLiveData.value = resource.data?.response?.headerData
                }
                else -> {
                }
            }
        }
        transactionsLiveData.addSource(repository.balanceResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    transactionsLiveData.value = resource.data?.response?.transactionsData
                }
                else -> {
                }
            }
        }
        blockerLiveData.addSource(repository.balanceResponse()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    blockerLiveData.value = resource.data?.response?.blockerData
                }
                else -> {
                }
            }
        }
    }

    /**
     * Both branches retry through the same callback; only ncvType differs, 1 when the network is
     * reachable and 0 when offline, so the overlay can show an error or a no-connection state.
     */
    private fun buildNcvOverlay(onRefresh: () -> Unit): NitroOverlayData {
        return NitroOverlayData().apply {
            if (NetworkUtils.isNetworkAvailable()) {
                ncvType = 1
                ncvRefreshClickListener = View.OnClickListener { onRefresh() }
            } else {
                ncvType = 0
                ncvRefreshClickListener = View.OnClickListener { onRefresh() }
            }

            sizeType = 5
            overlayType = 1
        }
    }


    /**
     * Each getter returns the same instance for the life of the view model, so observers attached
     * once keep getting updates.
     */
    override fun getBlockerData(): MediatorLiveData<BlockerData> {
        return blockerLiveData
    }

    override fun getHeaderData(): MediatorLiveData<HeaderData> {
        return headerLiveData
    }

    override fun getTransactionsData(): MediatorLiveData<TransactionTabsData> {
        return transactionsLiveData
    }

    override fun getSnippets(): MediatorLiveData<ArrayList<UniversalRvData>> {
        return snippetsLiveData
    }

    /**
     * Keys are layered in order, with later ones winning. Entries from the JSON postBody go in
     * first, then postback_params, then the deeplink query params. For example, postBody
     * {"code":"A"} with deeplink {"code":"B"} sends code B.
     */
    override fun claimGiftCard(data: GenericRefreshData?) {
        lastClaimData = data
        val body: HashMap<String, String> = HashMap()
        data?.postBody?.let {
            // Entries whose parsed value is null are skipped; if postBody does not parse, the body
            // still gets the postback and deeplink params.
            BaseGsonParser.fromJson(it, LinkedHashMap<String, String>().javaClass, "walletkit")?.let { map ->
                map.entries.forEach { entry ->
                    entry.value?.let {
                        body[entry.key] = it
                    }
                }
            }
        }
        // Overwrites any postback_params key taken from postBody.
        data?.postbackParams?.let { body["postback_params"] = it }
        claimInitModel?.deeplinkQueryParams?.let {
            body.putAll(it)
        }
        repository.claimGiftCard(body)
    }

    override fun getClaimResponse(): MediatorLiveData<GiftCardClaimResponseData> {
        return claimResponseLiveData
    }

    /**
     * Does nothing when no init model was given, so the balance page then never loads.
     */
    override fun fetchBalance() {
        initModel?.apply {
            repository.fetchBalance(deeplinkQueryParams)
        }
    }

    /** A refresh action came: the balance loads again, with the refresh's postback params beside the deeplink's. */
    fun refresh(refreshData: GenericRefreshData?) {
        initModel?.apply {
            // Copies the deeplink params so the init model's map is not changed; a missing map
            // gives an empty one. The refresh's postback_params then replaces any deeplink value
            // with that key.
            val params = HashMap(deeplinkQueryParams.orEmpty())
            refreshData?.postbackParams?.let { params["postback_params"] = it }
            repository.fetchBalance(params)
        }
    }

    override fun getOverlayData(): MutableLiveData<NitroOverlayData> {
        return overlayLiveData
    }

    /**
     * Pull-to-refresh sends only the deeplink params, so postback params from an earlier refresh
     * are not sent again.
     */
    override fun onPullToRefresh() {
        fetchBalance()
    }
}
