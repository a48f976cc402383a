package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * How a pager's indicator draws: its [indicatorStyle] (see PagingConfigUtils) and, for a style that
 * fills as pages auto-scroll, the time one page stays, in ms ([progressDuration]).
 */
class IndicatorConfig(
    val indicatorStyle: Int,
    val progressDuration: Long
)
