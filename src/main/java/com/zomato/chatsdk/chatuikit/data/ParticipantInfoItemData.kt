package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of a message's read receipts: the reader, when they read it, and an optional subtitle and tag. */
class ParticipantInfoItemData(
    val owner: OwnerData,
    val timeData: TextData?,
    val subtitleData: TextData?,
    val tagData: TextData?
) : UniversalRvData, Serializable
