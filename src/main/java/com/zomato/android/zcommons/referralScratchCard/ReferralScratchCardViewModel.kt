package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType

/** The referral scratch cards page's state: which load of its list is running ([networkRequestType]: its first page or a next one). */
class ReferralScratchCardViewModel : ViewModel() {
    var networkRequestType: RequestType? = null
}
