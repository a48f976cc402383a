package com.zomato.android.zcommons.baseClasses

/**
 * Why a page loads its data: INITIAL is the first load, from the start; PRE_FETCH loads a page
 * before it is opened, LOAD_MORE its next part, FILTERS the page again with changed filters;
 * NORMAL loads the page as it opens or is asked again, PULL_TO_REFRESH when it is swiped down,
 * TAB_REFRESH when its tab is picked again; the refreshes of a shown list name what changed
 * (BACKGROUND_REFRESH, NORMAL_REFRESH, FILTER_REFRESH, SEARCH_REFRESH, FRAGMENT_REFOCUS). A paged
 * list (the referral scratch cards) loads its first page (GET_FIRST_PAGE_DATA) or its next one
 * (GET_PAGINATED_DATA) from its own path. The search's suggestions load anew (RESET: the list is
 * replaced), again with rows added to the list (REFRESH), or their next part (NEXT).
 * [url] is the API path that a search load asks.
 */
enum class RequestType(val url: String) {
    INITIAL(SEARCH_PATH),
    PRE_FETCH(SEARCH_PATH),
    LOAD_MORE(SEARCH_PATH),
    FILTERS(SEARCH_PATH),
    NORMAL(SEARCH_PATH),
    PULL_TO_REFRESH(SEARCH_PATH),
    TAB_REFRESH(SEARCH_PATH),
    BACKGROUND_REFRESH(SEARCH_PATH),
    NORMAL_REFRESH(SEARCH_PATH),
    FILTER_REFRESH(SEARCH_PATH),
    SEARCH_REFRESH(SEARCH_PATH),
    FRAGMENT_REFOCUS(SEARCH_PATH),
    GET_FIRST_PAGE_DATA(REFERRAL_CARDS_PATH),
    GET_PAGINATED_DATA(REFERRAL_CARDS_PATH),
    RESET(SEARCH_PATH),
    REFRESH(SEARCH_PATH),
    NEXT(SEARCH_PATH),
}

/** The referral scratch cards' list path (its pages). */
private const val REFERRAL_CARDS_PATH = "referral/scratch_cards"

/** The search API's results path: every search load asks it. */
private const val SEARCH_PATH = "search"
