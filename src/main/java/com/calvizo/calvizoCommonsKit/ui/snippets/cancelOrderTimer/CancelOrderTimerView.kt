package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.databinding.CancelOrderTimerBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * Snippet view for a cancel-order countdown whose lottie progress is derived from wall-clock time,
 * so rebinding resumes the timer instead of restarting it.
 */
class CancelOrderTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CancelOrderTimerInteraction? = null,
) : ConstraintLayout(context, attrs, defStyle), SnippetDataBinder<CancelOrderTimerData> {

    val binding = CancelOrderTimerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means no offset yet; it is set again for each new data ([offsetData]), so only a rebind of
     * the same data reuses its clock.
     */
    var offset: Long = -1
    private var offsetData: CancelOrderTimerData? = null

    /** Starts the timer's animation that waited for the last part of the window (see startFromProgress). */
    private val startAnimationRunnable = Runnable { binding.lottieView.resumeAnimation() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.lottieView.clearAnimation()
    }

    override fun setData(data: CancelOrderTimerData?) {
        val lottieDuration = data?.lottie?.totalDuration
        val remainingTime = data?.lottie?.remainingTime
        // On the first bind of this data, shift the local clock so that the elapsed time equals totalDuration - remainingTime
        if (data !== offsetData && lottieDuration != null && remainingTime != null) {
            offsetData = data
            // Example: totalDuration 30000 and remainingTime 12000 give offset = now - 18000, so
            // elapsed time reads 18000 right away.
            offset = System.currentTimeMillis() - (lottieDuration - remainingTime)
        }

        binding.root.invalidate()
        binding.root.requestLayout()

        if (data == null) {
            return
        }

        // The click listener is rebuilt every bind so that it dispatches the current data's
        // clickAction, not a stale one.
        setOnClickListener(DispatchClickListener(data))

        binding.title.setData(data.title)
        binding.subtitle.setData(data.subtitle)
        binding.button.setData(data.button, data)

        data.lottie?.run {
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.setAnimationFromUrl(url)
            binding.lottieView.startFromProgress(this, data)
        } ?: run {
            binding.lottieView.visibility = View.GONE
        }
    }

    inner class DispatchClickListener(
        private val data: CancelOrderTimerData
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            data.clickAction?.let {
                interaction?.onCancelOrderTimerSnippetClicked(it)
            }
        }
    }

    inner class ButtonClickListener(
        private val data: CancelOrderTimerData,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            interaction?.onCancelOrderTimerButtonClicked(data)
        }
    }

    private fun ZTextView.setData(textData: TextData?) {
        if (textData != null) {
            visibility = View.VISIBLE
            AtomicViewUtils.setTextData(this, ZTextData.create(
                23,
                textData,
                textColor = R.color.sushi_green_400
            ))
        } else {
            visibility = View.GONE
        }
    }

    private fun ZButton.setData(buttonData: ButtonData?, data: CancelOrderTimerData) {
        if (buttonData != null) {
            visibility = View.VISIBLE
            // Forces the text style on whatever button data the server sends; this mutates the
            // shared ButtonData instance.
            buttonData.type = "text"
            this.setButtonData(buttonData)
            setOnClickListener(ButtonClickListener(data))
        } else {
            visibility = View.GONE
        }
    }

    private fun ZLottieAnimationView.startFromProgress(
        lottie: CancelOrderTimerData.LottieData,
        data: CancelOrderTimerData
    ) {
        val totalDuration = lottie.totalDuration ?: return
        val duration = lottie.animationDuration ?: return

        // Stops any run from an earlier bind, with its end listener, before the progress is reset.
        removeCallbacks(startAnimationRunnable)
        removeAllAnimatorListeners()
        cancelAnimation()

        val currentTimeMillis = System.currentTimeMillis()
        // Without an offset the raw epoch time exceeds any totalDuration, so progress becomes 1
        // and the timer ends at once.
        val timeDiff = if (offset == -1L) currentTimeMillis else currentTimeMillis - offset

        // Example: totalDuration 30000, animationDuration 10000, elapsed 25000 gives (10000 -
        // 5000) / 10000 = 0.5; under 20000 elapsed the value goes negative, and the animation
        // waits until only its own length is left.
        val progress = if (timeDiff > totalDuration) {
            1f
        } else {
            (duration - (totalDuration - timeDiff)).toFloat() / duration
        }

        // An expired timer still plays its final frame, but the end callback fires right away
        // instead of waiting on the animator.
        if (progress == 1f) {
            setProgress(progress)
            playAnimation()
            interaction?.onCancelOrderTimerEnd(data)
        } else {
            setProgress(progress)
            // Goes on from the progress just set (playing would start again from the first frame).
            if (progress < 0f) postDelayed(startAnimationRunnable, (-progress * duration).toLong()) else resumeAnimation()
            // The listener replaces the one of an earlier bind, so the end is reported once, with
            // this bind's data.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    interaction?.onCancelOrderTimerEnd(data)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}
