package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that asks for the payment of an order after it was placed. */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment()
