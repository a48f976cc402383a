package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.wallets.ZWallet

/** A row of the payment options list; [sectionPos] is the section it belongs to (-1: none). */
sealed class PaymentOptionsListItem(val sectionPos: Long) {
    class SectionHeader(sectionPos: Long, val title: String?, val subtitle: String?, val image: String?) : PaymentOptionsListItem(sectionPos)
    class Option(sectionPos: Long, val item: SectionDataItem, val sectionTitle: String, val collapsed: Boolean) : PaymentOptionsListItem(sectionPos)
    class SectionFooter(sectionPos: Long, val footer: String?) : PaymentOptionsListItem(sectionPos)
    class Wallet(val wallet: ZWallet) : PaymentOptionsListItem(-1)
}
