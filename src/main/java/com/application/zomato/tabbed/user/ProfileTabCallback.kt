package com.application.zomato.tabbed.user

/** The profile tab's action button: the primary action while it is enabled, else the secondary one. */
interface ProfileTabCallback {
    fun isPrimaryActionEnabled(): Boolean
    fun performPrimaryAction()
    fun performSecondaryAction()
}
