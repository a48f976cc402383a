package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The leaderboard's bottom header (from the server); its third container holds the opt-in checkbox. */
class LBBottomHeaderData(
    @SerializedName("container3")
    val container3: LBCheckBoxContainer? = null,
    @SerializedName("container2")
    val container2: LBUserInfoContainer? = null
) : Serializable

/** The user's own row: the tag at its top left (its colour tints the user's tag image). */
class LBUserInfoContainer(
    @SerializedName("top_left_tag")
    val topLeftTag: TagData? = null
) : Serializable

/** A container with a checkbox. */
class LBCheckBoxContainer(
    @SerializedName("checkbox")
    val checkBoxdata: LBCheckBoxData? = null
) : Serializable

/** The checkbox: its text and the action a tap on it runs. */
class LBCheckBoxData(
    @SerializedName("text")
    val text: TextData? = null,
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null
) : Serializable
