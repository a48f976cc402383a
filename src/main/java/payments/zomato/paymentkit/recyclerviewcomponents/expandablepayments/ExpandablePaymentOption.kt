package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment option that expands to take an input (e.g. a UPI id), checked against [regex]; its
 * error shows while [showErrorMessage] is set.
 */
class ExpandablePaymentOption(
    @SerializedName("regex")
    val regex: String? = null,
    var showErrorMessage: Boolean = false,
    /** Whether the option shows open (its input). */
    var showExpanded: Boolean = false
) : Serializable
