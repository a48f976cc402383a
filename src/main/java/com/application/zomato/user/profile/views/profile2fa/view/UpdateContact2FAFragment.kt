package com.application.zomato.user.profile.views.profile2fa.view

import androidx.fragment.app.Fragment

/** The two-factor page where the user updates the phone number (its country row opens the country chooser). */
class UpdateContact2FAFragment : Fragment()
