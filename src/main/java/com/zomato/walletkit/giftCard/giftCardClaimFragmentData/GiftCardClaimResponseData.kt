package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import java.io.Serializable

/** The server's answer to a gift card claim; as an action's data it opens the balance page. */
open class GiftCardClaimResponseData : Serializable
