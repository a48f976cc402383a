package com.zomato.android.zcommons.baseinterface

/** Told when the soft keyboard opens or closes over a screen. */
interface KeyboardVisibilityListener {
    fun onKeyboardShown()

    fun onKeyboardHidden()
}
