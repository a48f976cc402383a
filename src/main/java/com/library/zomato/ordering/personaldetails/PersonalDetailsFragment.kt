package com.library.zomato.ordering.personaldetails

import androidx.fragment.app.Fragment

/** The cart's personal-details form (name, phone with its country code); the country row opens the country chooser. */
class PersonalDetailsFragment : Fragment()
