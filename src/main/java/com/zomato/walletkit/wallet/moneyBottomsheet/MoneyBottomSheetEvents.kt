package com.zomato.walletkit.wallet.moneyBottomsheet

/**
 * The money sheet's named events: each is posted on the EventBus under [EVENT_KEY] as
 * `Event(EVENT_KEY, name to params)`.
 */
object MoneyBottomSheetEvents {
    const val EVENT_KEY = "money_bottom_sheet_events"

    /** Runs the bottom button. */
    const val PRIMARY_ACTION = "primary_action"
    const val ON_REFRESH_CLICKED = "on_refresh_clicked"
    /** The user has no points left to pay with. */
    const val ON_POINTS_EXHAUSTED = "on_points_exhausted"
    /** The money toggle changed; its params hold [ENABLED] ("true" when on). */
    const val MONEY_TOGGLE_SWITCH_CHANGED = "money_toggle_switch_changed"
    const val ENABLED = "enabled"
    /** Fetches the page; its params hold [IS_REFRESH] and [LOAD_MORE_DATA]. */
    const val FETCH_PAGE_DATA = "fetch_page_data"
    const val IS_REFRESH = "is_refresh"
    const val LOAD_MORE_DATA = "load_more_data"
}
