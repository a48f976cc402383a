/*
 * Describes the UI state that the gift card purchase screen binds to. MediatorLiveData holds the
 * header, button, item list, billboard and page background, and MutableLiveData holds loading,
 * error and snackbar. There are also setters for title, header title, subtitle, cart total and
 * loading, along with the coupon code, a mutable currency, the cart request, lookup of tab snap
 * data by index and a page refresh.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData

import java.util.ArrayList

interface PurchaseGiftUiState {

    val headerLiveData: MediatorLiveData<HeaderData>
    val buttonLiveData : MediatorLiveData<ButtonData>
    val couponCode : String?
    val itemsLiveData : MediatorLiveData<ArrayList<UniversalRvData?>?>
    var currency: String?

    val loadingLiveData: MutableLiveData<Any?>
    val errorLiveData: MutableLiveData<Any?>
    val snackbarLiveData: MutableLiveData<Any?>
    val billboardLiveData: MediatorLiveData<SearchData.BillBoardInfo?>
    val pageBgColorLD: MediatorLiveData<ColorData>

    fun getTabSnapData(index: Int, tabItem: BaseTabSnippetItem) : HorizontalSnapRvData?
    fun refreshPage()

    val cartRequest : GiftCartRequestData?

    fun setHeaderTitle(title : String?)
    fun setSubtitle(subtitle : String?)
    fun setCartTotal(cartTotal : Float?)
    fun setLoading(visibility : Boolean?)
    fun setTitle(title: String?)
}
