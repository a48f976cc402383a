package com.application.zomato.npsreview.view

import androidx.fragment.app.DialogFragment

/** The dialog that asks whether to leave the feedback survey; its quit button tells the activity (a [QuitDialogListener]). */
class QuitDialog : DialogFragment() {
    interface QuitDialogListener {
        fun onQuit(dialog: QuitDialog)
    }
}
