package com.zomato.crystal.v3.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The most height, in pixels, that the bottom sheet of this behavior may take; -1 (the default):
 * no limit. The Material components in the build (1.4) have no max height of their own: the limit
 * is kept here and applied by the sheet's view when that is a [CrystalBottomSheetContainer].
 */
var BottomSheetBehavior<*>.maxHeight: Int
    get() = CrystalBottomSheetContainer.maxHeightOf(this)
    set(value) = CrystalBottomSheetContainer.setMaxHeight(this, value)

/**
 * The crystal screen's bottom sheet view (its bottom_sheet_fragment_container): it never measures
 * taller than the max height set on its bottom sheet behavior ([maxHeight]).
 */
class CrystalBottomSheetContainer
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val behavior: BottomSheetBehavior<*>?
            get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            behavior?.let { sheets[it] = WeakReference(this) }
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            val max = behavior?.let { maxHeightOf(it) } ?: NO_MAX_HEIGHT
            val heightSpec =
                if (max <= 0) {
                    heightMeasureSpec
                } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                } else {
                    MeasureSpec.makeMeasureSpec(
                        minOf(max, MeasureSpec.getSize(heightMeasureSpec)),
                        MeasureSpec.getMode(heightMeasureSpec),
                    )
                }
            super.onMeasure(widthMeasureSpec, heightSpec)
        }

        companion object {
            private const val NO_MAX_HEIGHT = -1
            private val maxHeights = WeakHashMap<BottomSheetBehavior<*>, Int>()
            private val sheets = WeakHashMap<BottomSheetBehavior<*>, WeakReference<CrystalBottomSheetContainer>>()

            fun maxHeightOf(behavior: BottomSheetBehavior<*>): Int = maxHeights[behavior] ?: NO_MAX_HEIGHT

            /** Sets the limit and lays the behavior's sheet out again under it. */
            fun setMaxHeight(
                behavior: BottomSheetBehavior<*>,
                maxHeight: Int,
            ) {
                maxHeights[behavior] = maxHeight
                sheets[behavior]?.get()?.requestLayout()
            }
        }
    }
