package com.application.zomato.trainOrdering.chooseStationPage

import androidx.fragment.app.Fragment

/** The train-ordering page where the user picks the station to get the food at; its back button goes back. */
class ChooseStationFragment : Fragment()
