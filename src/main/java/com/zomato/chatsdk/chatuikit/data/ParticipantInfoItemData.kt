package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A participant row: the participant, and for a message's read receipts when they read it and an
 * optional tag; for a conversation's participants whether they are online, the [subtitle] (when
 * they were last seen) and the pubsub [topic] where their presence changes.
 */
class ParticipantInfoItemData(
    val owner: OwnerData,
    val timeData: TextData? = null,
    val subtitle: TextData? = null,
    val tagData: TextData? = null,
    val isOnline: Boolean = false,
    val topic: String? = null
) : UniversalRvData, Serializable
