package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.SwitchObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickActionDispatcher
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatButtonData
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

/**
 * The callback chat screen: shows the loader until the session is loaded, then the conversation
 * and the connection's state; a failed step shows its error.
 */
class CallbackActivity : AppCompatActivity() {
    lateinit var viewModel: CallbackActivityVM

    /** The button at the screen's foot (retry or cancel the callback, or another action). */
    var footerButton: ChatButtonData? = null

    /** The alert that confirms cancelling the callback. */
    var cancelAlertData: ChatAlertData? = null

    /** The alert that confirms restarting the callback. */
    var alertData: ChatAlertData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_callback)
        val conversationId = intent.getStringExtra("conversation_id")
        val userId = intent.getLongExtra("user_id", 0L)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CallbackActivityVM(conversationId, userId) as T
        }).get(CallbackActivityVM::class.java)
        val loader = requireViewById<View>(R.id.chat_loader)
        val status = requireViewById<TextView>(R.id.chat_status)
        val messages = requireViewById<TextView>(R.id.chat_messages)
        viewModel.errorLiveData.observe(this) { error ->
            loader.visibility = View.GONE
            status.text = error?.message ?: getString(R.string.error_try_again)
        }
        viewModel.callbackWindowLoaded.observe(this) { loader.visibility = View.GONE }
        viewModel.reconnectingLiveData.observe(this) { reconnecting ->
            status.text = getString(if (reconnecting) R.string.chat_reconnecting else R.string.chat_connected)
        }
        viewModel.messagesLiveData.observe(this) { list ->
            messages.text = list.joinToString("\n") { "${it.sender}: ${it.text}" }
        }
        // The server's footer button (retry or cancel the callback, ClickActionDispatcher case 21) and the restart alert's button (ActionClickListener case 17).
        val footer = requireViewById<Button>(R.id.chat_footer_button).apply { setOnClickListener(ClickActionDispatcher(this@CallbackActivity, 21)) }
        val restart = requireViewById<Button>(R.id.chat_restart_button).apply { setOnClickListener(ActionClickListener(this@CallbackActivity, 17)) }
        viewModel.conversationLiveData.observe(this) { conversation ->
            footerButton = conversation.footerButton
            cancelAlertData = conversation.cancelAlertData
            alertData = conversation.alertData
            footer.text = footerButton?.text
            footer.visibility = if (footerButton == null) View.GONE else View.VISIBLE
            restart.text = alertData?.title?.text
            restart.visibility = if (alertData == null) View.GONE else View.VISIBLE
        }
        viewModel.mqttEvents.observe(this, SwitchObserver(viewModel, 20))
        if (savedInstanceState == null) viewModel.start(System.currentTimeMillis())
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val SDKCallbackObserverType0: Int = 0
    }
}
