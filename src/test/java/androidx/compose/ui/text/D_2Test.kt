/*
 * Builds a bank-offer snippet and checks the promo fields that d_2.d is expected to give: the
 * header title, the tag text as voucher code, the terms without null entries, the code marked
 * available and the tag's colour as the button background.
 */
package androidx.compose.ui.text

import com.library.zomato.ordering.home.data.BankOfferData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class D_2Test {

    @Test
    fun bankOfferSnippetBecomesAPromoWithItsCodeTermsAndTagColour() {
        val offer = BankOfferData(
            BankOfferData.HeaderData(title = TextData("10% off"), tag = TagData(TextData("BANK10"), tagColorData = ColorData(null, null, null, null, "#FF00FF00", null))),
            listOf(TextData("Min order 300"), TextData(null))
        )

        val promo = d_2.d(ImageTextSnippetDataType11(ActionItemData("bank_offer", offer)))!!

        assertEquals("10% off", promo.title)
        assertEquals("BANK10", promo.voucherCode)
        // The TextData with null text is left out, so two inputs give a single term.
        assertEquals(listOf("Min order 300"), promo.terms)
        assertEquals(true, promo.isCodeAvailable)
        // "#FF00FF00" is expected back in lower case and without the leading hash.
        assertEquals("ff00ff00", promo.buttonBgColor) // the tag's colour
    }
}
