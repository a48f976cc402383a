package com.library.zomato.commonskit.sharedpref

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The commons kit's stored values. */
object ZBasePreferencesManager {

    /** Keeps the id of the last interaction the server asked to remember (sent back with later calls). */
    @JvmStatic
    fun saveInteractionId(interactionId: String) = BasePreferencesManager.putString("interaction_id", interactionId)

    /** The animation the social (favourite) buttons play, as the server last sent it (JSON kept under "social_button_animation_config"). */
    @JvmStatic
    fun getSocialButtonAnimationConfig(): SocialButtonAnimationConfig? = animationConfig("social_button_animation_config")

    /** The animation the restaurant page's bookmark button plays on a new bookmark (JSON kept under "bookmark_lottie_data"). */
    @JvmStatic
    fun getBookmarkLottieData(): SocialButtonAnimationConfig? = animationConfig("bookmark_lottie_data")

    private fun animationConfig(key: String): SocialButtonAnimationConfig? =
        BasePreferencesManager.getString(key, null)?.let {
            runCatching { Gson().fromJson(it, SocialButtonAnimationConfig::class.java) }.getOrNull()
        }
}

/** The social buttons' animation. */
class SocialButtonAnimationConfig(
    @SerializedName("animation_data")
    val animationData: AnimationData? = null
) : Serializable
