package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/** The card whose CVV the CVV page asks for again. */
class CardRecacheModel(val zCard: ZCard) : Serializable
