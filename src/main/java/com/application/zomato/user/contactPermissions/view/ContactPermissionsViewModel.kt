package com.application.zomato.user.contactPermissions.view

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The contact permissions page's state: whether the app may read the contacts ([permissionGrantedLD]). */
class ContactPermissionsViewModel(application: Application) : AndroidViewModel(application) {
    /** Whether the contacts permission was granted when it was last checked. */
    val permissionGrantedLD = MutableLiveData<Boolean>()

    /** The contacts permission may have changed (it was asked for, or changed in the settings): it is checked again. */
    fun onPermissionEvent() {
        permissionGrantedLD.value = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
    }
}
