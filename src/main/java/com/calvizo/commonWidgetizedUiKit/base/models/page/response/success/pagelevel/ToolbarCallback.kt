package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/** Hears a tap on a widgetized page's toolbar. */
interface ToolbarCallback {
    fun onToolbarClicked()
}
