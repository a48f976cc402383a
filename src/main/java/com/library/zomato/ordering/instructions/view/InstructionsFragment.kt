package com.library.zomato.ordering.instructions.view

import androidx.fragment.app.Fragment

/** The page where the user writes the order's instructions (for the restaurant, the rider …). */
class InstructionsFragment : Fragment()
