package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import java.io.Serializable

/** The payment methods that the server offers, in sections, with the page's header and banner. */
data class PaymentMethodsResponse(
    @SerializedName("sections") val sections: List<PaymentSection>? = null,
    @SerializedName("header") val header: Header? = null,
    @SerializedName("warning_banner") val warningBanner: WarningBanner? = null
) : Serializable

/** The page's header. */
data class Header(@SerializedName("title") val title: String? = null) : Serializable

/** A section of methods (cards, wallets, UPI …): its heading, its items and a footer line. */
data class PaymentSection(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("section_data") val sectionData: List<SectionDataItem>? = null,
    @SerializedName("footer") val footer: String? = null
) : Serializable

/** One item of a section: a payment option of some type (for a saved card, the card too). */
data class SectionDataItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val paymentOption: PaymentOption? = null,
    @SerializedName("card") val card: ZCard? = null
) : Serializable
