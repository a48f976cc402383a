package payments.zomato.paymentkit.paymentszomato.model

import payments.zomato.paymentkit.tokenisation.ButtonData
import java.io.Serializable

/** What an alert box shows: its title, message, two buttons and whether a cross closes it. */
class AlertBoxData(
    val title: String? = null,
    val message: String? = null,
    val positiveButton: ButtonData? = null,
    val negativeButton: ButtonData? = null,
    val shouldShowCross: Boolean = false,
) : Serializable
