/*
 * Checks what expanding a type-4 payment snippet does. Its detail container and triangle pointer
 * should become visible, the listener should hear the change once, and the snippet's data should
 * record the expanded flag.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View

@RunWith(RobolectricTestRunner::class)
class BooleanActionRunnableTest {

    @Test
    fun expandingAPaymentSnippetShowsItsDetailAndPointerAndTellsItsListener() {
        // Collects each expansion flag the listener hears, so the test can see that exactly one
        // event, true, arrived.
        val events = mutableListOf<Boolean>()
        val snippet = PaymentSnippetType4View(RuntimeEnvironment.getApplication(),
            interactionListener = object : PaymentSnippetType4View.InteractionListener {
                override fun onPaymentSnippetType4Selected(data: PaymentSnippetType4Data?) {}
                override fun onPaymentSnippetType4ExpansionChanged(data: PaymentSnippetType4Data?, expanded: Boolean) {
                    events += expanded
                }
            }).apply { snippetData = PaymentSnippetType4Data(false) }
        // Runs with the value true, which the test expects the snippet to take as a request to
        // expand.
        BooleanActionRunnable(snippet, 2, true).run()
        assertEquals(View.VISIBLE, snippet.detailContainer.visibility)
        assertEquals(View.VISIBLE, snippet.findViewById<View>(R.id.triangle)!!.visibility)
        assertEquals(listOf(true), events)
        assertEquals(true, snippet.snippetData?.isExpanded)
    }
}
