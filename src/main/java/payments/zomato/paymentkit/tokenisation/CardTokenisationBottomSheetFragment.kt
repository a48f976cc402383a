package payments.zomato.paymentkit.tokenisation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The card tokenisation sheet; its close button finishes the page that shows it. */
class CardTokenisationBottomSheetFragment : BottomSheetDialogFragment()
