/*
 * Contract shared by the balance and claim pages. Each page observes its data as LiveData.
 * fetchBalance, claimGiftCard and onPullToRefresh start the loads that fill that data.
 * getOverlayData carries the loading or failure overlay.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

/** The gift card balance and claim pages' view model. */
interface GiftCardBalanceViewModel {
    fun getBlockerData(): MediatorLiveData<BlockerData>
    fun getHeaderData(): MediatorLiveData<HeaderData>
    fun getTransactionsData(): MediatorLiveData<TransactionTabsData>
    fun getSnippets(): MediatorLiveData<ArrayList<UniversalRvData>>
    /**
     * Null asks for the claim page's own data, which is the claim without a code. A refresh
     * event's data claims with that event's contents instead.
     */
    fun claimGiftCard(data: GenericRefreshData?)
    /**
     * The claim page draws its code and pin fields, its texts and its claim button from this data.
     */
    fun getClaimResponse(): MediatorLiveData<GiftCardClaimResponseData>
    fun fetchBalance()

    /** Asks the balance again (as a refresh event does). */
    fun refreshBalance() = fetchBalance()
    /**
     * The claim page observes this to show or hide its overlay while data loads or fails.
     */
    fun getOverlayData(): MutableLiveData<NitroOverlayData>
    fun onPullToRefresh()
}
