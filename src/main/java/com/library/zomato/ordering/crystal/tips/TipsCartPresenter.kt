package com.library.zomato.ordering.crystal.tips

/** What the tip sheet asks of its presenter. */
interface TipsCartPresenter {
    /** What the sheet was opened with. */
    fun getTipsCartModel(): TipsCartInitModel?
}
