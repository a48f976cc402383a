package com.zomato.walletkit.wallet.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The wallet cart's amount input, above its list. */
class ZWalletCartInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
