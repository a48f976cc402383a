package com.application.zomato.user.contactPermissions.view

/** Hears how a tab's action went, for [fragment]: when it is done the tab closes. */
class TabActionCallback(private val fragment: ContactPermissionsTabFragment) {
    fun onActionDone() {
        fragment.activity?.finish()
    }
}
