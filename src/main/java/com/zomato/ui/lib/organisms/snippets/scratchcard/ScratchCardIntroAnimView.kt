package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The scratch card that flies in over a screen when a scratch card is won. It is attached hidden;
 * making it visible plays its intro: it grows and fades in, stays a moment, then fades out and
 * hides again. It takes no touches, so the screen under it stays usable.
 */
class ScratchCardIntroAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == VISIBLE && isAttachedToWindow) {
            playIntro()
        }
    }

    /** Hears that the intro played to its end. */
    interface Listener {
        fun onIntroAnimationEnd()
    }

    var listener: Listener? = null

    private var data: ScratchCardIntroAnimViewData? = null

    /** Plays the intro of [data]: the card takes its final size and grows in as [data] says. */
    fun setData(data: ScratchCardIntroAnimViewData) {
        this.data = data
        layoutParams?.let {
            it.width = data.finalWidth
            it.height = data.finalHeight
            layoutParams = it
        }
        visibility = VISIBLE
    }

    private fun playIntro() {
        val data = data
        animate().cancel()
        alpha = 0f
        scaleX = data?.startScale ?: START_SCALE
        scaleY = data?.startScale ?: START_SCALE
        translationY = data?.startTranslationY ?: 0f
        animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(data?.endTranslationY ?: 0f).setStartDelay(0)
            .setDuration(data?.introDuration ?: INTRO_DURATION).withEndAction {
            animate().alpha(0f).setStartDelay(data?.holdDuration ?: HOLD_DURATION).setDuration(data?.outroDuration ?: OUTRO_DURATION).withEndAction {
                visibility = GONE
                listener?.onIntroAnimationEnd()
            }.start()
        }.start()
    }

    companion object {
        private const val TAG = "scratch_card_intro_anim_view"
        private const val START_SCALE = 0.5f
        private const val INTRO_DURATION = 400L
        private const val HOLD_DURATION = 1200L
        private const val OUTRO_DURATION = 300L

        /**
         * The intro view of [parent], added there (hidden) on first use: a card with corners of
         * [cornerRadiusDp] dp, over the whole of [parent] when [fillParent], else centred in it at
         * its natural size. Later calls give the view already added.
         */
        @JvmStatic
        fun attachTo(parent: ConstraintLayout, cornerRadiusDp: Float, fillParent: Boolean): ScratchCardIntroAnimView {
            (parent.findViewWithTag<View>(TAG) as? ScratchCardIntroAnimView)?.let { return it }
            val view = ScratchCardIntroAnimView(parent.context)
            view.id = View.generateViewId()
            view.tag = TAG
            view.visibility = GONE
            view.background = GradientDrawable().apply {
                cornerRadius = cornerRadiusDp * parent.resources.displayMetrics.density
                setColor(Color.WHITE)
            }
            val size = if (fillParent) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = ConstraintLayout.LayoutParams(size, size).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            parent.addView(view)
            return view
        }
    }
}
