package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.ViewModel

/** The CVV page's state: the card it asks the CVV of. */
class CardCVVViewModel(val cardRecacheModel: CardRecacheModel) : ViewModel()
