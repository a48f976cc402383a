/*
 * Defers the static updateSheet call for the given sheet until run.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class SheetUpdateRunnable(val sheet: GenericFormBottomSheet) : Runnable{
    override fun run() {
        GenericFormBottomSheet.updateSheet(sheet)
    }
}
