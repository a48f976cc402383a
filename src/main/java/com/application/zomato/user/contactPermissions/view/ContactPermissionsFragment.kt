package com.application.zomato.user.contactPermissions.view

import androidx.fragment.app.Fragment

/** The page that asks for the contacts permission; its back button leaves it. */
class ContactPermissionsFragment : Fragment()
