/*
 * Tests CallbackActivity and its view model, with ChatStandIn answering HTTP calls and
 * MqttBrokerStandIn serving the live connection. open starts ChatStandIn, shortens the reconnect
 * delay and points the pubsub config at the local broker. launch then builds the activity for
 * conversation 7 and user 1, and a second launch in the same test reuses the running ChatStandIn
 * and whatever config was last set. The tests cover the startup calls running in two parallel
 * steps, the MQTT connect and reconnect, a failed step stopping the chain, and the footer button's
 * retry and cancel actions. tearDown resets ChatStandIn, closes the broker and restores the 2000
 * ms reconnect delay, because ChatConfig is shared state.
 */
package com.zomato.chatsdk.viewmodels

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.server.ChatStandIn
import com.zomato.chatsdk.server.MqttBrokerStandIn
import com.zomato.chatsdk.utils.ChatConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbackActivityVMTest {
    /**
     * One broker per test instance. Its URI is written into the pubsub config so the activity
     * connects here.
     */
    private val broker = MqttBrokerStandIn()

    @After
    fun tearDown() {
        ChatStandIn.reset()
        broker.close()
        ChatConfig.reconnectDelay = 2000L
    }

    private fun open(): CallbackActivity {
        ChatStandIn.start()
        // 200 ms instead of 2000, so the reconnect after a drop comes quickly.
        ChatConfig.reconnectDelay = 200L
        ChatStandIn.pubSubConfig = """{"mqtt":{"server_uri":"${broker.uri}"},"topics":["chat/7"]}"""
        return launch()
    }

    /**
     * Touches neither ChatStandIn nor the config, so a second screen opens against whatever the
     * test last set.
     */
    private fun launch(): CallbackActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CallbackActivity::class.java)
            .putExtra("conversation_id", "7").putExtra("user_id", 1L)
        return Robolectric.buildActivity(CallbackActivity::class.java, intent).setup().get()
    }

    private fun paths() = ChatStandIn.requests.map { it.path }

    @Test
    fun theStepsRunTheirCallsInParallelThenMqttConnectsAndReconnectsAfterADrop() {
        // Every answer is held back 200 ms, so calls started together overlap and maxInFlight can
        // show it.
        ChatStandIn.delayMs = 200
        ChatStandIn.conversations["7"] = """[{"sender":"agent","text":"Hi"}]"""
        val activity = open()
        val vm = activity.viewModel
        assertTrue(idleUntil { vm.reconnectingLiveData.value == false })

        // The first two calls are the two token fetches, in either order, and the last two are the
        // pubsub config and the conversation. That makes two steps of two calls each.
        assertEquals(setOf("fetchAccessToken", "fetchPayloadToken"), paths().take(2).toSet())
        assertEquals(setOf("user/pubsubconfig", "getCallbackConversation"), paths().drop(2).toSet())
        // With the 200 ms delay, a peak of two calls in flight means each pair ran in parallel.
        // Since the peak was never more than two, the second step waited for the first.
        assertEquals(2, ChatStandIn.maxInFlight.get())
        // The broker saw a single subscription, to the topic listed in the pubsub config.
        assertEquals(listOf("chat/7"), broker.subscriptions)
        // The agent's message is rendered as sender, a colon, then the text.
        assertEquals("agent: Hi", activity.requireViewById<TextView>(R.id.chat_messages).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.chat_loader).visibility)

        // dropClients cuts the connection from the broker's side. The view model must flag
        // reconnecting, connect a second time and then clear the flag.
        broker.dropClients()
        assertTrue(idleUntil { vm.reconnectingLiveData.value == true })
        assertTrue(idleUntil { broker.connects == 2 && vm.reconnectingLiveData.value == false })
    }

    @Test
    fun aFailedStepPostsItsErrorAndStops() {
        // Only the payload token call fails. The access token call in the same step still runs.
        ChatStandIn.failing += "fetchPayloadToken"
        val vm = open().viewModel
        assertTrue(idleUntil { vm.errorLiveData.value != null })
        // Gives any further call time to be sent if the chain were to go on, so the checks below
        // would catch it.
        Thread.sleep(300)
        assertEquals(setOf("fetchAccessToken", "fetchPayloadToken"), paths().toSet())
        // No MQTT connection is attempted after the failed step.
        assertEquals(0, broker.connects)
    }

    @Test
    fun theFooterButtonRetriesTheCallbackAndItsCancelClosesTheRequestAfterTheAlert() {
        // This value is spliced into the callback answer as raw JSON members, so it must stay
        // valid inside an object.
        ChatStandIn.callbackActions = """"footer_button": {"text": "Call me again", "action": {"type": "retry_callback"}}"""
        val activity = open()
        val footer = activity.requireViewById<Button>(R.id.chat_footer_button)
        assertTrue(idleUntil { footer.isShown && footer.text.toString() == "Call me again" })
        footer.performClick()
        // Clicking a retry_callback footer sends requestCallAgain.
        assertTrue(idleUntil { "user/users/callback/requestCallAgain" in paths() })

        // Changed before the second launch, so the new screen's footer cancels and carries an
        // alert.
        ChatStandIn.callbackActions = """"footer_button": {"text": "Cancel call", "action": {"type": "cancel_callback"}},
            "cancel_alert": {"title": {"text": "Cancel the call?"}, "positive_action": {"text": "Yes"}, "neutral_action": {"text": "No"}}"""
        val cancelling = launch()
        val cancel = cancelling.requireViewById<Button>(R.id.chat_footer_button)
        assertTrue(idleUntil { cancel.text.toString() == "Cancel call" })
        cancel.performClick()
        // A cancel_callback click first shows the dialog tagged ChatSDKDialogFragment, and
        // closeRequest must not be sent yet.
        assertTrue(idleUntil { cancelling.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") != null })
        assertTrue("user/users/callback/closeRequest" !in paths())
        val alert = cancelling.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as DialogFragment
        // The test reads the dialog's root as a ViewGroup whose first child is the title and whose
        // second is the positive button.
        val buttons = alert.requireView() as ViewGroup
        assertEquals("Cancel the call?", (buttons.getChildAt(0) as TextView).text.toString())
        // Only the positive button's click sends closeRequest.
        buttons.getChildAt(1).performClick()
        assertTrue(idleUntil { "user/users/callback/closeRequest" in paths() })
    }
}
