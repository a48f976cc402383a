package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the full-screen video page is asked to do: close, draw its list again, add rows to its
 * list or take rows away, or open a deep link.
 */
sealed class FullScreenVideoAction {
    /** The page closes. */
    object Dismiss : FullScreenVideoAction()

    /** The page's list is drawn again. */
    object RefreshList : FullScreenVideoAction()

    /** [items] are added at the end of the page's list. */
    class AppendItems(val items: List<UniversalRvData>) : FullScreenVideoAction()

    /** As many rows as [items] holds are taken away from the page's list, after its first row. */
    class RemoveItems(val items: List<UniversalRvData>) : FullScreenVideoAction()

    /** The deep link [link] opens. */
    class OpenLink(val link: String?) : FullScreenVideoAction()
}
