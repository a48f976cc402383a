package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/**
 * The interactive snippet type 2 showing [snippetData]; a tap on its right image plays the image's
 * animation in its place and goes to [listener].
 */
class InteractiveSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var snippetData: InteractiveSnippetDataType2? = null

    val imageView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 2))
    }

    val animationView = ZLottieAnimationView(context).also { addView(it) }

    interface Listener {
        fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)
    }
}

/** The server's data of [InteractiveSnippetType2View]: its right image and whether its animation has played. */
class InteractiveSnippetDataType2(
    @SerializedName("right_image")
    val rightImage: RightImage? = null
) : UniversalRvData, Serializable {
    class RightImage(@SerializedName("animation") val animationData: AnimationData? = null) : Serializable

    private var animationCompleted = false

    fun setAnimationCompleted(completed: Boolean) {
        animationCompleted = completed
    }
}
