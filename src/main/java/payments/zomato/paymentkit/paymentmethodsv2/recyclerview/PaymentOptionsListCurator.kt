package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentSection
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/** Builds the payment options list: each section's header, items and footer, then the user's wallets. */
class PaymentOptionsListCurator(val page: PaymentOptionsPageType, val app: Application) {

    /** The user's phone, which the request was made for. */
    var phone: String? = null

    fun buildPaymentOptions(sections: List<PaymentSection>?, wallets: ZWalletWrapper.Container?): List<PaymentOptionsListItem> {
        val items = ArrayList<PaymentOptionsListItem>()
        sections?.forEachIndexed { index, section ->
            val pos = index.toLong()
            addSectionHeader(items, pos, section.title, section.subtitle, section.image)
            addSectionItems(items, section.sectionData.orEmpty(), section.title.orEmpty(), false)
            addSectionFooter(items, pos, section.footer)
        }
        return getPaymentOptionsListItems(items, wallets)
    }

    /** [items] with the wallets of [wallets] in place of those they held (unchanged without wallets). */
    fun getPaymentOptionsListItems(items: ArrayList<PaymentOptionsListItem>, wallets: ZWalletWrapper.Container?): List<PaymentOptionsListItem> {
        val walletList = wallets?.wallets ?: return items
        items.removeAll { it is PaymentOptionsListItem.Wallet }
        walletList.forEach { items.add(PaymentOptionsListItem.Wallet(it)) }
        return items
    }

    fun addSectionHeader(items: MutableList<PaymentOptionsListItem>, sectionPos: Long, title: String?, subtitle: String?, image: String?) {
        items.add(PaymentOptionsListItem.SectionHeader(sectionPos, title, subtitle, image))
    }

    fun addSectionItems(items: MutableList<PaymentOptionsListItem>, sectionData: List<SectionDataItem>, sectionTitle: String, collapsed: Boolean) {
        val pos = (items.lastOrNull { it is PaymentOptionsListItem.SectionHeader }?.sectionPos) ?: -1
        sectionData.forEach { items.add(PaymentOptionsListItem.Option(pos, it, sectionTitle, collapsed)) }
    }

    companion object {
        /** Where section [sectionPos] goes: before the first row of a later section, else at the end. */
        @JvmStatic
        fun findSectionPosition(sectionPos: Long, items: List<PaymentOptionsListItem>): Long {
            val index = items.indexOfFirst { it.sectionPos > sectionPos }
            return (if (index == -1) items.size else index).toLong()
        }

        @JvmStatic
        fun addSectionFooter(items: MutableList<PaymentOptionsListItem>, sectionPos: Long, footer: String?) {
            footer?.let { items.add(PaymentOptionsListItem.SectionFooter(sectionPos, it)) }
        }
    }
}
