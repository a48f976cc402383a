package com.zomato.ui.atomiclib.data.interfaces

/**
 * A card whose title and subtitles keep a least number of lines, so that the cards of one row stay
 * of one height (Int.MIN_VALUE: not set).
 */
interface MinLinesData {
    var titleMinLines: Int
    var subtitleMinLines: Int
    var subtitle2MinLines: Int
}
