package com.zomato.ui.atomiclib.utils.rv.data

/** Reads a [PagingConfig]. */
object PagingConfigUtils {

    /** A row of dots, the selected page's filled. */
    const val INDICATOR_STYLE_DOTS = 0

    /** A row of bars, the selected page's filling up while it is shown (story style). */
    const val INDICATOR_STYLE_PROGRESS = 4

    /** The most marks an indicator shows when the config names no maximum. */
    const val DEFAULT_MAX_VISIBLE_COUNT = 12

    /** The indicator style that [pagingConfig]'s type names; null for a type not drawn. */
    @JvmStatic
    fun getIndicatorStyle(pagingConfig: PagingConfig): Int? =
        when (pagingConfig.indicatorType) {
            "dots" -> INDICATOR_STYLE_DOTS
            "progress" -> INDICATOR_STYLE_PROGRESS
            else -> null
        }

    /** Gives [pagingConfig] its defaults: at most [DEFAULT_MAX_VISIBLE_COUNT] marks, and at least one. */
    @JvmStatic
    fun applyPagingConfig(pagingConfig: PagingConfig) {
        pagingConfig.maxIndicatorVisibleCount =
            (pagingConfig.maxIndicatorVisibleCount ?: DEFAULT_MAX_VISIBLE_COUNT).coerceAtLeast(1)
    }
}
