package com.application.zomato.user.contactPermissions.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The page that asks for the contacts permission; its back button leaves it. */
class ContactPermissionsFragment : Fragment() {
    /** The page's state: whether the permission is granted (set up when the page is created). */
    var viewModel: ContactPermissionsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ContactPermissionsViewModel::class.java)
    }
}
