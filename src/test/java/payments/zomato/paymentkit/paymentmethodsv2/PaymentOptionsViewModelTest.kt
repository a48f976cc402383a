/*
 * Checks PaymentOptionsViewModel in MANAGE mode against PaymentsStandIn. fetchData posts a form
 * built from the PaymentMethodRequest, and the answered sections are flattened into header, option
 * and footer list items. handleOptionAction then maps each option's action string to an
 * ActionEvent on actionEventLiveData, and unknown strings give no event. Empty observers keep both
 * LiveData active while the test polls or collects their values.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import org.robolectric.RuntimeEnvironment
import com.application.zomato.AppLauncher.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsViewModelTest {

    @After
    fun tearDown() = PaymentsStandIn.reset()

    @Test
    fun fetchDataPostsTheFormAndEachOptionActionBecomesItsEvent() {
        PaymentsStandIn.start()
        PaymentsStandIn.paymentMethods = """{"status":"success","response":{"sections":[{"title":"Cards",
            "section_data":[{"type":"card","data":{"action":"select"}}],"footer":"Add a new card"}]}}"""
        val request = PaymentMethodRequest(amount = "250", cityId = 1, businessS2SFeatures = listOf("upi"), mandateRegistration = 1)
        val viewModel = PaymentOptionsViewModel(PaymentOptionsPageType.MANAGE, request, RuntimeEnvironment.getApplication())
        // An observer is attached so the LiveData is active while the test polls its value.
        viewModel.paymentOptionsLiveData.observeForever { }
        viewModel.fetchData()
        assertTrue(idleUntil { viewModel.paymentOptionsLiveData.value != null })

        // single() also checks that fetchData sent exactly one methods request.
        val form = PaymentsStandIn.methodRequests.single().params
        assertEquals("250", form["amount"])
        assertEquals("1", form["city_id"])
        // The feature list is sent as a JSON array string, and the Int fields city_id and
        // mandate_registration are sent as strings.
        assertEquals("[\"upi\"]", form["business_s2s_features"])
        assertEquals("1", form["mandate_registration"])
        // payment_settings_page is present even though the request sets no such field, while
        // price_text must be absent from the form.
        assertEquals("1", form["payment_settings_page"])
        assertFalse(form.containsKey("price_text"))
        // One section holding one option flattens to three items: its title as SectionHeader, the
        // option itself, and its footer as SectionFooter.
        assertEquals(
            listOf("SectionHeader", "Option", "SectionFooter"),
            viewModel.paymentOptionsLiveData.value!!.map { it::class.simpleName }
        )
        assertEquals("select", (viewModel.paymentOptionsLiveData.value!![1] as PaymentOptionsListItem.Option).item.paymentOption?.action)

        val events = mutableListOf<Utils.ActionEvent>()
        viewModel.actionEventLiveData.observeForever { events.add(it) }
        // Seven actions go in but only six events are expected, in the same order: unknown
        // produces no event.
        listOf("link_wallet", "add_card", "select", "show_banks", "show_credits_ledger", "credit_line_create_wallet", "unknown")
            .forEach { action -> viewModel.handleOptionAction(PaymentOption().apply { this.action = action }) }
        assertEquals(
            listOf(Actions.LINK_WALLET, Actions.ADD_CARD, Actions.SELECT, Actions.SHOW_BANKS, Actions.SHOW_CREDITS_LEDGER, Actions.CREDIT_LINE_CREATE_WALLET),
            events.map { it.action }
        )
        // events[4] is the show_credits_ledger event, which carries no payment option even though
        // the call passed one.
        assertEquals(null, events[4].paymentOption)
    }
}
