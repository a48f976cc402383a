package com.zomato.crystal.view


/** Of the order-tracking screen V2: Asks the user for the permission the view model needs (e.g. the location's). */
class PermissionHandler(private val fragment: CrystalFragmentV2) : (String?) -> Unit {
    override fun invoke(value: String?) {
        value ?: return
        fragment.permissionLauncher.launch(value)
    }
}
