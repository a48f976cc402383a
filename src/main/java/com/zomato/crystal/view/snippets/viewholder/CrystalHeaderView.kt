package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.crystal.data.CrystalHeaderViewData
import com.zomato.crystal.util.CrystalHeaderInteraction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The crystal screen's header above its timeline. A tap expands the masthead above it, or
 * collapses it when expanded; a change of the header's height moves the timeline under it, so
 * the screen is told to measure the timeline again.
 */
class CrystalHeaderView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        var interaction: CrystalHeaderInteraction? = null
            private set
        private var isMastheadExpanded = false

        /** How far the header is shown as the app bar scrolls (1 fully, 0 collapsed): it fades with it. */
        fun setProgress(progress: Float) {
            alpha = progress
        }

        init {
            setOnClickListener {
                isMastheadExpanded = !isMastheadExpanded
                interaction?.onMastheadToggle(isMastheadExpanded)
            }
            addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom - top != oldBottom - oldTop) {
                    interaction?.onTimelineLayoutChanged()
                }
            }
        }

        private val titleView = ZTextView(context)
        private val subtitleView = ZTextView(context)

        init {
            addView(
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(titleView)
                    addView(subtitleView)
                },
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
            )
        }

        /** Places the header [offset] pixels below where it is laid out (under the toolbar). */
        fun setHeaderOffset(offset: Int) {
            translationY = offset.toFloat()
        }

        /** Shows [data]'s title and subtitle (each hidden without text); without data the header is gone. */
        var headerData: CrystalHeaderViewData? = null
            private set

        fun setData(data: CrystalHeaderViewData?) {
            headerData = data
            visibility = if (data == null) GONE else VISIBLE
            AtomicViewUtils.setTextData(titleView, data?.title)
            AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
        }

        /** The screen told of taps and height changes; null detaches it. */
        fun setInteraction(interaction: CrystalHeaderInteraction?) {
            this.interaction = interaction
        }
    }
