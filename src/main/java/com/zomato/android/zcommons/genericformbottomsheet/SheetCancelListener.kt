/*
 * On dialog cancel, calls the sheet's cancel handling only when the sheet says it should handle
 * it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface

class SheetCancelListener(val sheet: GenericFormBottomSheet) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (sheet.shouldHandleCancel()) {
            sheet.handleCancel()
        }
    }
}
