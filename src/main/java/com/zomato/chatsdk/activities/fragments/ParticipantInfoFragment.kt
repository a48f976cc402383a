package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.response.PresenceStatus
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.curator.LastSeenCurator
import com.zomato.mqtt.ZMqttMessageListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * The chat's page of a conversation's participants: their count and list (online, or when they were
 * last seen), with a progress bar while it loads; its back button leaves it. The participants'
 * presence topics deliver their status changes here, which update their rows.
 */
class ParticipantInfoFragment : Fragment(), ZMqttMessageListener {
    /** Hears the chat session's end (the user was logged out); unless one is set, the host activity when it is one. */
    interface LogoutHandler {
        fun onLogoutUser()
    }

    /** The conversation whose participants the page lists. */
    class ParticipantInfoViewModel(val conversationId: String? = null) : ViewModel()

    lateinit var progressBar: ProgressBar
        private set
    lateinit var numberOfParticipants: ZTextView
        private set
    val adapter = UniversalAdapter(listOf(ParticipantRenderer()))
    var viewModel: ParticipantInfoViewModel? = null
    var logoutHandler: LogoutHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (logoutHandler == null) logoutHandler = context as? LogoutHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = arguments?.getString(ARG_CONVERSATION_ID)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ParticipantInfoViewModel(conversationId) as T
        }).get(ParticipantInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_participant_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.participant_info_progress)
        numberOfParticipants = view.findViewById(R.id.participant_info_count)
        view.findViewById<ImageView>(R.id.participant_info_back).setOnClickListener(ActionClickListener(this, 18))
        view.findViewById<RecyclerView>(R.id.participant_info_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ParticipantInfoFragment.adapter
        }
    }

    /** A participant's presence topic sent their status (a [PresenceStatus]); their row shows it. */
    override fun onMessageArrived(topic: String, message: String) {
        // A message that is not a status is ignored (a throw here would drop the connection).
        val status = runCatching { Gson().fromJson(message, PresenceStatus::class.java) }.getOrNull() ?: return
        view?.post { showPresence(topic, status) }
    }

    /** Online (status 1) shows no last-seen text, nor does a missing or 0 last-seen time. */
    private fun showPresence(topic: String, status: PresenceStatus) {
        val isOnline = status.status == 1
        val lastSeenTime = status.lastSeenTime
        val subtitle = if (isOnline || lastSeenTime == null || lastSeenTime == 0L) TextData(null)
        else LastSeenCurator.getLastSeenText(lastSeenTime)
        for (index in 0 until adapter.itemCount) {
            val item = adapter.getItem(index) as? ParticipantInfoItemData ?: continue
            if (item.topic == topic) {
                adapter.setItem(index, ParticipantInfoItemData(item.owner, item.timeData, subtitle, item.tagData, isOnline, topic))
            }
        }
    }

    /** The page no longer hears the participants' presence. */
    override fun onDestroy() {
        super.onDestroy()
        context?.let { MqttClientProvider.getClient(it).unsubscribe(this) }
    }

    /** A participant's row: their name over "Online" or when they were last seen. */
    private class ParticipantRenderer :
        UniversalViewRenderer<ParticipantInfoItemData>(ParticipantInfoItemData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(TextView(parent.context))
                addView(TextView(parent.context))
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun bindView(item: ParticipantInfoItemData, holder: RecyclerView.ViewHolder) {
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = item.owner.name?.text
            (row.getChildAt(1) as TextView).text =
                if (item.isOnline) row.context.getString(R.string.chat_sdk_online) else item.subtitle?.text
        }
    }

    companion object {
        /** The argument of the conversation's id. */
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
    }
}
