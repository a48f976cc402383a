/*
 * Builds a QR page answer by hand and runs it through MultiFunctionAdapter case 0 to see where
 * each part lands in ZQrScanPageData. The header title and buttons become headerTitle and
 * headerButtonData. The collapsed and expanded sheet entries give the two sheet titles and the
 * expanded text field and button. The tracking list is carried over, and a loading resource maps
 * to null.
 */
package com.application.zomato.qrScanner.domain

import com.application.zomato.qrScanner.data.BottomSheetCollapsed
import com.application.zomato.qrScanner.data.BottomSheetExpanded
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nothing in the app creates MultiFunctionAdapter; its case 0 turns the QR page's answer into the page data. */
@RunWith(RobolectricTestRunner::class)
class MultiFunctionAdapterTest {

    @Test
    fun theQrPagesAnswerBecomesItsHeaderAndSheetStates() {
        val button = ButtonData(text = "Continue")
        // The same text field object is used in both sheet states; its format is checked only
        // through sheetExpandedTextField.
        val field = ZQrScanPageData.TextField(TextData("Enter code"), "XXX-XXX")
        val tracking = listOf(TrackingData("qr_page"))
        val answer = QrScanPageNetworkData(
            QrScanPageNetworkData.HeaderData(TextData("Scan QR"), listOf(ButtonData(text = "Help"))),
            QrScanPageNetworkData.BottomSheetData(listOf(
                BottomSheetCollapsed(TextData("Or type the code"), field),
                BottomSheetExpanded(TextData("Type the code"), field, button)
            ))
        ).apply { trackingDataList = tracking }

        // The adapter is built with null and case 0, and its result is cast to ZQrScanPageData for
        // the checks.
        val page = MultiFunctionAdapter(null, 0).apply(Resource.success(answer)) as ZQrScanPageData

        assertEquals("Scan QR", page.headerTitle?.text)
        assertEquals("Help", page.headerButtonData?.single()?.text)
        assertEquals("Or type the code", page.sheetCollapsedTitle?.text)
        assertEquals("Type the code", page.sheetExpandedTitle?.text)
        assertEquals("XXX-XXX", page.sheetExpandedTextField?.format)
        assertEquals(button, page.sheetExpandedButtonData)
        assertEquals(tracking, page.trackingDataList)
        // A loading resource with no data gives null rather than an empty page.
        assertNull(MultiFunctionAdapter(null, 0).apply(Resource.loading<QrScanPageNetworkData>()))
    }
}
